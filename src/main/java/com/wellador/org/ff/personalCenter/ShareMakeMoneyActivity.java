/*
 * Shows an invitation screen: a bundled background image is scaled to the screen width keeping its
 * aspect ratio, and the invitation-code label is placed over it by converting offsets measured on
 * a 720 by 1679 design to screen pixels once layout has run. After write-storage permission is
 * granted, a second bundled image is saved as a JPEG in the cache, and ShareHelper sends that
 * file's path when a platform is picked in the bottom dialog. handleArguments must compute
 * screenWidth and then posterHeight before the layout listener reads them.
 */
package com.wellador.org.ff.personalCenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.BaseTitleActivity;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.common.util.ScreenUtils;
import com.wellador.org.ff.common.util.ShareHelper;
import com.wellador.org.ff.common.view.dialog.ShareBottomDialog;
import com.wellador.org.ff.common.view.dialog.adpter.ShareBottomPrivider;
import com.wellador.org.ff.common.view.dialog.adpter.ShareItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class ShareMakeMoneyActivity extends BaseTitleActivity implements ShareBottomPrivider.OnItemClickListener {
	@BindView(R.id.tv_share_code)
	TextView tvShareCode;
	@BindView(R.id.img_share_content)
	ImageView imgShareContent; //本地素材背景
	@BindView(R.id.fl_share_content)
	FrameLayout flShareContent;//背景摆放布局
	@BindView(R.id.img_share_link)
	ImageView imgShareLink;
	@BindView(R.id.img_share_poster)
	ImageView imgSharePoster;
	private ShareBottomDialog shareDialog;
	private float designWidth = 720;    //设计稿宽度
	private float designHeight = 1679;
	/**
	 * Size of the code's text box, in the same design units as designWidth and designHeight.
	 */
	private float shareContentWidth = 242;
	private float shareContentHeight = 39;
	/**
	 * posterHeight is the scaled background height set by scaleBackgroundImage; the layout
	 * listener divides by it, so it must be set first.
	 */
	private int screenWidth,posterHeight; //屏幕宽度
	private float scaleX;
	private float scaleY;
	/**
	 * Used only to measure the label text, not to draw it.
	 */
	private Paint textPaint = new Paint();
	private String invitationCode;

	@Override
	public int getLayoutId() {
		return R.layout.activity_share_make_money;
	}

	@Override
	public void handleArguments(Bundle savedInstanceState) {
		// If the intent carries no extras, invitationCode stays null and string concatenation
		// shows "null" after the label prefix.
		readInvitationCode();
		setTitleText((CharSequence) "分享赚钱");
		tvShareCode.setText("我的邀请码" + invitationCode);
		screenWidth = ScreenUtils.getScreenWidth(this);
		scaleBackgroundImage();
        adjustShareCodePosition();
        // Until this callback runs, shareImagePath is null, and that null is what a share would
        // pass to ShareHelper.
        PermissionHelper.create(this).requestStorageAndCameraPermissions(null);
        PermissionHelper.create(this).requestWriteStoragePermission(new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_img);
                shareImagePath=saveBitmapToCache(shareBitmap);
            }
        });
	}

	private void readInvitationCode() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			invitationCode = bundle.getString("invitationCode");
			// The code is also copied into a static field of ShareHelper, where any other code can
			// read it.
			ShareHelper.invitationCode=invitationCode;
		}
	}

	private void adjustShareCodePosition() {
		//通过View真实布局大小,手动调整邀请码位置
		imgShareContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvShareCode.getLayoutParams();
				//以设计稿与实际宽高的比例换算邀请码框位置
				float horWarp = (float) designWidth / screenWidth;
				float verWarp = (float) designHeight / posterHeight;
				int maginLeft = (int) (247 / horWarp);
				int maginTop = (int) (326 / verWarp);
				float maginRight = 231 / horWarp;
				float maginBottom = 1299 / verWarp;
				Log.e("TAG", "maginLeft:" + maginLeft + " maginTop:" + maginTop + " maginRight:" + maginRight +
						" maginBottom:" + maginBottom
				);
				int shareCodeWidth = (int) (shareContentWidth / horWarp);
				int shareCodeHeight = (int) (shareContentHeight / verWarp);
				Log.e("TAG", "宽：" + shareCodeWidth + " 高:" + shareCodeHeight);
				textPaint.setTextSize(DensityUtils.sp2px(ShareMakeMoneyActivity.this, 12));
				String shareCode = "我的邀请码" + invitationCode;
				Rect bounds = new Rect();
				textPaint.getTextBounds(shareCode, 0, shareCode.length(), bounds);
				int txtWidth = bounds.width();
				int txtHeight = bounds.height();
				int distanceX = 0, distanceY = 0;   //文字框距离左边，上边距离
				//居中显示，移动左右边距需要
				if (shareCodeWidth > txtWidth) {
					distanceX = (int) ((shareCodeWidth - txtWidth) / 2.0);
				}
				if (shareCodeHeight > txtHeight) {
					distanceY = (int) ((shareCodeHeight - txtHeight) / 2.0);
				}
				Log.e("TAG", "字宽：" + txtWidth + " 字高:" + txtHeight);
				Log.e("TAG", "离框左：" + distanceX + " 离框上:" + distanceY);
				// Only the left and top margins are set; the right and bottom margins are zero.
				params.setMargins(maginLeft + distanceX, maginTop + distanceY, 0,0);
				tvShareCode.setLayoutParams(params);
				imgShareContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});

	}

	@OnClick({R.id.img_share_link, R.id.img_share_poster})
	public void onShareClik(View view) {
		switch (view.getId()) {
			case R.id.img_share_link:
				// The dialog is built once and reused, and its listener is set again on each show.
				if (shareDialog == null) {
					shareDialog = new ShareBottomDialog(this);
				}
				shareDialog.show();
				shareDialog.setOnItemClickListener(this);
				break;
			case R.id.img_share_poster:
				// Forwards the same extras, including the invitation code, to the poster screen.
				navigateWithBundle(SharePosterActivity.class, getIntent().getExtras());
				break;
		}
	}

	//适应手机屏幕，将背景拉伸
	private void scaleBackgroundImage() {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_invite_friends);
		float srcW = bitmap.getWidth();
		float srcH = bitmap.getHeight();
		//先通过屏幕宽度和背景图宽高的比例，计算缩放后的实际高度
		posterHeight = (int) (screenWidth / (srcW / srcH));
        Matrix matrix = new Matrix();
		//缩放原图
		scaleX = screenWidth / srcW;
		scaleY = posterHeight / srcH;
		matrix.postScale(scaleX, scaleY);
		Bitmap dstBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) srcW, (int) srcH, matrix, true);
		// createBitmap can return the source bitmap itself when no scaling is needed, so the
		// source is recycled only when a new bitmap was made.
		if (bitmap != null && !bitmap.equals(dstBitmap) && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		imgShareContent.setImageBitmap(dstBitmap);
	}

	private String shareImagePath;
	private String imageFileName = "share_img.jpg";
	private Bitmap shareBitmap;

    @Override
	public void onItemClick(View v, ShareItem shareItem) {
		// Matches on the item's displayed label, so labels must equal these strings exactly. An
		// unmatched label shares nothing, yet the dialog is still dismissed.
		switch (shareItem.getText()) {
			case "微信朋友圈":
				ShareHelper.shareImageToWechatMoments(shareImagePath,new ShareResultListener());
				break;
			case "QQ":
				ShareHelper.shareImageToQQ(shareImagePath,new ShareResultListener());
				break;
			case "QQ空间":
				ShareHelper.shareImageToQZone(shareImagePath,new ShareResultListener());
				break;
			case "微信":
				ShareHelper.shareImageToWechat(shareImagePath,new ShareResultListener());
				break;
		}
		shareDialog.dismiss();
	}

	//生成图片并缓存本地
	private String saveBitmapToCache(Bitmap bitmap) {
		File file = null;
		// The same file name is used on every call, so each call overwrites the previous image.
		String fileUrl = getCacheDir().getAbsoluteFile() + imageFileName;
		file = new File(fileUrl);
		FileOutputStream fileOutputStream = null;
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			fileOutputStream = new FileOutputStream(file);
			// Writes a JPEG at quality 50; on an IOException the method returns null.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.flush();
					fileOutputStream.close();
					// The bitmap is recycled once it has been written, so callers must not draw it
					// afterwards.
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
						System.gc();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		Log.e("TAG", "size:" + file.length());
		return file.getAbsolutePath();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Each share gets a fresh listener; success shows a prompt dialog, while an error or a cancel
	 * shows a message dialog.
	 */
	private class ShareResultListener implements PlatformActionListener {
		@Override
		public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showPromptDialog("分享成功", ShareMakeMoneyActivity.this,null);
		}

		@Override
		public void onError(Platform platform, int i, Throwable throwable) {
			showMessageDialog("分享失败");
		}

		@Override
		public void onCancel(Platform platform, int i) {
			showMessageDialog("分享取消");
		}
	}
}
