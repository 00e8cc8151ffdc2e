/*
 * Builds an invitation poster on screen and shares it as an image. Once the poster frame has been
 * laid out, the background is scaled to the frame width. A QR code and the invitation-code text
 * are then overlaid at positions taken from a 596x801 design and divided by the design-to-screen
 * ratio. The first tap on a share item captures the frame into a bitmap and writes it to a cache
 * file. That tap and every later one pass the saved path to ShareHelper, and ShareResultListener
 * reports the outcome.
 */
package com.wellador.org.ff.personalCenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lima.zxing.QRCodeEncoder;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.BaseTitleActivity;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.ShareHelper;
import com.wellador.org.ff.common.view.dialog.adpter.ShareBottomPrivider;
import com.wellador.org.ff.common.view.dialog.adpter.ShareItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SharePosterActivity extends BaseTitleActivity implements ShareBottomPrivider.OnItemClickListener {

    /**
     * This paint only measures a sample string so the invite text can be centred in its box; it
     * never draws anything.
     */
    private Paint textPaint = new Paint();
    @BindView(R.id.img_share_content)
    ImageView imgShareContent;
    @BindView(R.id.rv_bottom_share)
    RecyclerView rvBottomShare;
    @BindView(R.id.fl_share_conten)
    FrameLayout flShareConten;

    private Bitmap backgroundBitmap;
    private Bitmap qrBitmap;
    /**
     * captureBitmap and capturePath are filled on the first share tap, and every later tap reuses
     * the same saved file.
     */
    private Bitmap captureBitmap;
    private String capturePath;

    /**
     * These hold the displayed poster size set by scaleBackground. They are the divisors for every
     * design-to-screen ratio, so they must be set before the ratios are computed.
     */
    private float posterBaseWidth;
    private float posterBaseHeight;

    private ShareBottomPrivider shareBottomProvider;
    private String invitationCode;

    /**
     * Every coordinate and size below is measured in the units of this design canvas, not in
     * device pixels.
     */
    private float designWidth = 596;
    private float designHeight = 801;

    private float inviteTextY = 410;
    private float inviteTextX = 376;

    private float textBoxWidth = 206;
    private float textBoxHeight = 45;

    private float qrSize = 158;
    private float qrMarginTop = 446;
    private float qrMarginRight = 39;
    private String posterFileName = "poster.jpg";

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_poster;
    }

    @Override
    public void initViews() {
        // The invitation code is loaded first so it is set before the layout callback builds the
        // QR code and the text.
        loadInviteCode();
        this.setTitleText((CharSequence) "分享海报");
        setupShareList();
        setupPosterLayout();
    }

    private void loadInviteCode() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            invitationCode = bundle.getString("invitationCode");
            // The code is also stored in ShareHelper's static field, so the helper sees the same
            // value.
            ShareHelper.invitationCode = invitationCode;
        }
    }

    private void setupShareList() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        shareBottomProvider = new ShareBottomPrivider();
        adapter.register(ShareItem.class, shareBottomProvider);
        rvBottomShare.setHasFixedSize(true);
        // Four columns place the four share items in a single row.
        rvBottomShare.setLayoutManager(new GridLayoutManager(this, 4));
        List<ShareItem> shareItemList = new ArrayList<>();
        // These labels must match the case strings in onItemClick exactly, because a label that
        // matches no case shares nothing.
        shareItemList.add(new ShareItem(R.drawable.btn_share_wechatcircle, "微信朋友圈"));
        shareItemList.add(new ShareItem(R.drawable.btn_share_wechat, "微信"));
        shareItemList.add(new ShareItem(R.drawable.btn_share_qq, "QQ"));
        shareItemList.add(new ShareItem(R.drawable.btn_share_qqspace, "QQ空间"));
        adapter.setItems(shareItemList);
        rvBottomShare.setAdapter(adapter);
        shareBottomProvider.setListener(this);
    }

    private void setupPosterLayout() {
        // The frame's size is known only after layout, so all poster overlays are built in this
        // callback and not directly in initViews.
        flShareConten.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = flShareConten.getWidth();
                int height = flShareConten.getHeight();
                scaleBackground(width, height);
                //设计稿尺寸与实际显示尺寸的比例
                float fitWidthScale = designWidth / posterBaseWidth;
                float fitHeightScale = designHeight / posterBaseHeight;

                // Example: a 298px-wide frame gives fitWidthScale 596/298 = 2, so qrWidth = 158/2
                // = 79. If the poster height is 400, fitHeightScale = 801/400 = 2.0025, so
                // qrHeight = (int)(158/2.0025) = 78 and marginTop = (int)(446/2.0025) = 222.
                int qrWidth = (int) (qrSize / fitWidthScale);
                int qrHeight = (int) (qrSize / fitHeightScale);
                createQrCode(qrWidth, qrHeight);

                int marginTop = (int) (qrMarginTop / fitHeightScale);
                int marginRight = (int) (qrMarginRight / fitWidthScale);
                addQrImage(marginTop, marginRight);

                int inviteTextWidth = (int) (textBoxWidth / fitWidthScale);
                int inviteTextHeight = (int) (textBoxHeight / fitHeightScale);
                // The bounds come from a fixed sample string at the same 9sp as the real TextView,
                // not from the actual code. Centring is therefore only approximate when the real
                // code has a different length.
                String defaultInviteCodeText = "我的邀请码 1246879";
                Rect textBounds = new Rect();
                textPaint.setTextSize(DensityUtils.sp2px(SharePosterActivity.this, 9.0F));
                textPaint.getTextBounds(defaultInviteCodeText, 0, defaultInviteCodeText.length(), textBounds);
                float textWidth = textBounds.width();
                float textHeight = textBounds.height();
                int horizontalMargin = 0;
                int verticalMargin = 0;
                // Each margin stays 0 when the text is wider or taller than its scaled box, so the
                // text then starts at the box corner.
                if (inviteTextWidth > textWidth) {
                    horizontalMargin = (int) ((inviteTextWidth - textWidth) / 2);
                }
                if (inviteTextHeight > textHeight) {
                    //文字在框内垂直居中
                    verticalMargin = (int) ((inviteTextHeight - textHeight - 8) / 2);
                }

                int inviteTextTopMargin = (int) (inviteTextY / fitHeightScale);
                int inviteTextLeftMargin = (int) (inviteTextX / fitWidthScale);
                addInviteCodeText(inviteTextLeftMargin + horizontalMargin, inviteTextTopMargin + verticalMargin);
                // The listener removes itself because adding the overlay views causes a new layout
                // pass. Without the removal, each pass would add another QR image and text view.
                flShareConten.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });
    }

    /**
     * Scales the background to the frame width. Example: a 600x800 image in a 300-wide frame gives
     * targetHeight 300/(600/800) = 400. If the frame is 500 tall, the height is raised to 500, so
     * the image is stretched vertically by 0.625 but horizontally by only 0.5.
     */
    private void scaleBackground(int width, int height) {
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_share_postertwo);
        float originalWidth = originalBitmap.getWidth();
        float originalHeight = originalBitmap.getHeight();
        float wFactor = (float) width / originalWidth;
        int targetHeight = (int) (width / (originalWidth / originalHeight));
        if (targetHeight < height) {
            targetHeight = height;
        }
        this.posterBaseWidth = width;
        this.posterBaseHeight = targetHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(wFactor, (float) targetHeight / originalHeight);
        Bitmap targetBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, (int) originalWidth, (int) originalHeight, matrix, true);
        // Bitmap.createBitmap can return the source itself when no scaling is needed. The original
        // is recycled only when it is a separate object, so the displayed bitmap is never freed.
        if (!(originalBitmap == null || originalBitmap.equals(targetBitmap) || originalBitmap.isRecycled())) {
            originalBitmap.recycle();
            System.gc();
        }
        this.backgroundBitmap = targetBitmap;
        imgShareContent.setImageBitmap(targetBitmap);
    }

    private void createQrCode(int width, int height) {
        // The encoded content is ShareHelper's URL prefix followed by the invitation code,
        // rendered at the scaled width and height.
        qrBitmap = QRCodeEncoder.encodeQRCode(ShareHelper.inviteUrlPrefix + invitationCode, width, height);
    }

    /**
     * The QR image is anchored to the frame's right edge, so its position is given by the top and
     * right margins, not by a left offset.
     */
    private void addQrImage(int topMargin, int rightMargin) {
        ImageView qrImg = new ImageView(this);
        //width, height
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        qrImg.setImageBitmap(qrBitmap);
        //设置重心
        lp.gravity = Gravity.RIGHT;
        //设置对齐的边距, 左上右下
        lp.setMargins(0, topMargin, rightMargin, 0);
        qrImg.setLayoutParams(lp);
        flShareConten.addView(qrImg);
    }

    private void addInviteCodeText(int leftMargin, int topMargin) {
        TextView tvInviteCode = new TextView(this);
        tvInviteCode.setText("我的邀请码" + invitationCode);
        // The size is 9sp, the same size used to measure the sample text in the layout callback,
        // so the centring margins match the rendered text.
        tvInviteCode.setTextSize(9);
        tvInviteCode.getPaint().setFakeBoldText(true);
        tvInviteCode.setTextColor(ContextCompat.getColor(this, R.color.white));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(leftMargin, topMargin, 0, 0);
        tvInviteCode.setLayoutParams(lp);
        flShareConten.addView(tvInviteCode);
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClicke() {
        close();
    }

    /**
     * Renders the view through its drawing cache and returns an independent copy. The copy is
     * needed because disabling the cache releases the cached bitmap. The method returns null when
     * no cache could be built.
     */
    private Bitmap captureView(View v) {
        // 打开图像缓存
        v.setDrawingCacheEnabled(true);
        // 得到bitmap对象
        v.buildDrawingCache();
        Bitmap b = v.getDrawingCache();
        Bitmap b1 = null;
        if (b != null) {
            // 复制生成一个新的不变的Bitmap
            b1 = Bitmap.createBitmap(b);
            // The cache is turned off only after a successful copy, so it stays enabled when the
            // cache came back null.
            v.setDrawingCacheEnabled(false);
        }
        return b1;
    }

    /**
     * Writes the bitmap as a JPEG at quality 50 and returns the file's absolute path, or null on
     * an IOException. Once the stream has opened, the finally block recycles the bitmap. After
     * that, captureBitmap still refers to a recycled bitmap.
     */
    private String saveBitmapToFile(Bitmap bitmap) {
        String fileName = getCacheDir().getAbsoluteFile() + posterFileName;
        File bitmapFile = new File(fileName);
        FileOutputStream fos = null;
        try {
            if (!bitmapFile.exists()) {
                bitmapFile.createNewFile();
            }
            fos = new FileOutputStream(bitmapFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            return bitmapFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                        System.gc();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public void onItemClick(View v, ShareItem shareItem) {
        // A non-null captureBitmap is the only guard against recapturing, so the poster is written
        // to disk at most once per activity instance.
        if (null == captureBitmap) {
            captureBitmap = captureView(flShareConten);
            capturePath = saveBitmapToFile(captureBitmap);
        }
        // Each tap gets a new ShareResultListener, so the outcome of each share is reported on its
        // own.
        switch (shareItem.getText()) {
            case "微信朋友圈":
                ShareHelper.shareImageToWechatMoments(capturePath, new ShareResultListener());
                break;
            case "微信":
                ShareHelper.shareImageToWechat(capturePath, new ShareResultListener());
                break;
            case "QQ":
                ShareHelper.shareImageToQQ(capturePath, new ShareResultListener());
                break;
            case "QQ空间":
                ShareHelper.shareImageToQZone(capturePath, new ShareResultListener());
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRecycled check matters because saveBitmapToFile may already have recycled this
        // same bitmap.
        if (captureBitmap != null && !captureBitmap.isRecycled()) {
            captureBitmap.recycle();
            captureBitmap = null;
            System.gc();
        }

    }

    /**
     * Turns the share callbacks into user feedback. Success shows a prompt dialog, while failure
     * and cancellation show a toast.
     */
    private class ShareResultListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showPromptDialog("分享成功", SharePosterActivity.this, null);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            SharePosterActivity.this.showToast("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            SharePosterActivity.this.showToast("分享取消");
        }
    }
}
