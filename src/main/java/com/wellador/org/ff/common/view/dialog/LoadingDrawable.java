/*
 * Draws a looping loading indicator of seven filled hexagons, six in a ring around a central one.
 * init derives the geometry from the size, builds the pieces and one shared paint, then chains two
 * value animators whose update listeners set each piece's alpha and side and call invalidateSelf,
 * and draw then paints each piece's current path. start and stop drive the chained set, and the
 * stopped flag decides whether its end listener starts it again.
 */
package com.wellador.org.ff.common.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class LoadingDrawable extends Drawable implements Animatable{

    /**
     * A pointy-top hexagon whose side is s spans sqrt3 * s across and 2 * s from top to bottom.
     */
    private static final float sqrt3 = (float) Math.sqrt(3);
    // 控件大小
    private float size;
    private int color;
    /**
     * Ceiling for piece alpha; a value from setAlpha shows only when an animation frame next calls
     * setAlpha2.
     */
    private int alpha;

    // 六边形间隔
    private float spacing;

    /**
     * While false, the end listener restarts the set after each cycle.
     */
    private boolean stopped = false;

    private AnimatorSet animatorSet;

    private Paint paint;
    // 中心坐标
    private float centerX, centerY;
    // 六边形边长
    private float barSide;
    // 六边形片
    private List<HexagonPiece> pieces;

    public LoadingDrawable(int color, float size) {
        init(color, size);
    }

    private void init(int color, float size) {
        this.color = color;
        this.alpha = 255;
        this.size = size;
        // 宽度三分之一，两边间隔，长度中心间隔
        spacing = Math.max((this.size / 3f / 2f / 10f), 1f);
        // 0.5 * side * 1.732 = x
        this.barSide = ((this.size / 3f) - 2 * spacing) / sqrt3;
        this.centerX = size / 2;
        this.centerY = size / 2;

        pieces = new ArrayList<>();
        // Ring order is upper left, upper right, right, lower right, lower left, left, then the
        // center at index 6, and the animators light them in that order. Diagonal offsets are half
        // the same-row step across and 1.5 * barSide + sqrt3 * spacing down, which puts every ring
        // center sqrt3 * barSide + 2 * spacing from the middle, so facing edges are 2 * spacing
        // apart; with size 120 the left piece's outer edge sits 2 px in from the edge of the
        // square.
        float x = this.centerX - (sqrt3 * barSide * 0.5f + spacing);
        float y = this.centerY - (barSide * 1.5f + sqrt3 * spacing);
        pieces.add(new HexagonPiece(barSide, x, y));
        x = centerX + (sqrt3 * barSide * 0.5f + spacing);
        y = this.centerY - (barSide * 1.5f + sqrt3 * spacing);
        pieces.add(new HexagonPiece(barSide, x, y));
        x = centerX + (sqrt3 * barSide + 2 * spacing);
        y = this.centerY;
        pieces.add(new HexagonPiece(barSide, x, y));
        x = centerX + (sqrt3 * barSide * 0.5f + spacing);
        y = this.centerY + (barSide * 1.5f + sqrt3 * spacing);
        pieces.add(new HexagonPiece(barSide, x, y));
        x = centerX - (sqrt3 * barSide * 0.5f + spacing);
        y = this.centerY + (barSide * 1.5f + sqrt3 * spacing);
        pieces.add(new HexagonPiece(barSide, x, y));
        x = centerX - (sqrt3 * barSide + 2 * spacing);
        y = this.centerY;
        pieces.add(new HexagonPiece(barSide, x, y));
        pieces.add(new HexagonPiece(barSide, this.centerX, this.centerY));

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(this.color);
        // A stroke of width 1 over the fill widens each shape by half a pixel, and the corners are
        // rounded with a radius of barSide / 10.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1);
        // 使图形的拐角变圆润
        CornerPathEffect cornerPathEffect = new CornerPathEffect(barSide / 10);
        paint.setPathEffect(cornerPathEffect);
        initAnimators();
    }

    @Override
    public void draw(Canvas canvas) {
        // Only a running set is drawn, so after stop the drawable shows nothing.
        if (animatorSet != null && animatorSet.isRunning()) {
            for (HexagonPiece piece : pieces) {
                paint.setAlpha(piece.getAlpha());
                canvas.drawPath(piece.getPath(), paint);
            }
        }
    }

    @Override
    public void setAlpha(int i) {
        this.alpha = i;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Pieces are cleared to alpha 0 so each start begins from a blank frame; a call while the
        // set is running is ignored.
        if (animatorSet != null && !animatorSet.isRunning()) {
            for (HexagonPiece piece : pieces) {
                piece.setAlpha2(0);
            }
            stopped = false;
            animatorSet.start();
        }
    }

    @Override
    public void stop() {
        if (animatorSet != null) {
            // The flag must be set before end(), because end() reports onAnimationEnd to the
            // listener, which would otherwise start the set again.
            stopped = true;
            animatorSet.end();
        }
    }

    /**
     * 设置六边形颜色
     * @param color 颜色值
     */
    public void setColor(int color) {
        if (color != this.color) {
            this.paint.setColor(color);
        }
    }

    @Override
    public boolean isRunning() {
        return animatorSet.isRunning();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) size;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) size;
    }

    // 七个六边形依次淡入放大，再依次淡出缩小，循环播放
    private void initAnimators() {
        // The value runs from 0 to 4 in 1500 ms, and piece i is active while it lies in (0.5 * i,
        // 0.5 * i + 1], so pieces start half a unit apart and overlap.
        ValueAnimator showAnimator = ValueAnimator.ofFloat(0f, 4f);
        showAnimator.setDuration(1500);
        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float a = (float) valueAnimator.getAnimatedValue();
                for (int i = 0; i < 7; i++) {
                    float s = 0.5f * i;
                    // At 2.2, piece 3 is at 0.7 and piece 4 at 0.2. Pieces 1 and 2, whose windows
                    // ended at 1.5 and 2.0, are set to full alpha so they end opaque even if their
                    // last frame stopped short of 1.
                    if (s < a && a <= s + 1) {
                        pieces.get(i).setAlpha2(a - s);
                        pieces.get(i).setProgress(a - s);
                        if (i - 2 >= 0) {
                            pieces.get(i - 2).setAlpha2(1);
                        }
                    }
                }
                invalidateSelf();
            }
        });
        // The next 1500 ms mirror the show pass: pieces fade and shrink toward half of barSide in
        // the same order, and the piece two behind is made fully transparent.
        ValueAnimator hiddenAnimator = ValueAnimator.ofFloat(0f,  4f);
        hiddenAnimator.setDuration(1500);
        hiddenAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float a = (float) valueAnimator.getAnimatedValue();
                for (int i = 0; i < 7; i++) {
                    float s = 0.5f * i;
                    if (s < a && a <= s + 1) {
                        pieces.get(i).setAlpha2(1 - (a - s));
                        pieces.get(i).setProgress(1 - (a - s));
                        if (i - 2 >= 0) {
                            pieces.get(i - 2).setAlpha2(0);
                        }
                    }
                }
                invalidateSelf();
            }
        });

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(showAnimator, hiddenAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting here loops the 3000 ms cycle until stop sets the flag.
                if (!stopped) {
                    animatorSet.start();
                }
            }
        });
    }

    class HexagonPiece {

        private Path path;

        // 当前边长，随进度在 barSide 的一半到全长之间变化
        private float side;
        private int alpha = 0;
        private float x, y;

        public HexagonPiece(float side, float x, float y) {
            this.side = side;
            this.x = x;
            this.y = y;
            buildPath(this.side);
        }

        /**
         * Each call allocates a new Path, once per frame for every active piece.
         */
        public void buildPath(float side) {
            this.side = side;
            path = new Path();
            // 顶点开始顺时针按顺序创建六边形
            path.moveTo(x, y - this.side);
            path.lineTo(x + sqrt3 * this.side / 2, y - this.side / 2);
            path.lineTo(x + sqrt3 * this.side / 2, y + this.side / 2);
            path.lineTo(x, y + this.side);
            path.lineTo(x - sqrt3 * this.side / 2, y + this.side / 2);
            path.lineTo(x - sqrt3 * this.side / 2, y - this.side / 2);
            path.close();
        }

        public Path getPath() {
            return path;
        }

        public int getAlpha() {
            return alpha;
        }

        public void setAlpha2(float percent) {
            // Truncates the scaled alpha: 255 at 0.4 gives 102.
            alpha = (int) (LoadingDrawable.this.alpha * percent);
        }

        public void setProgress(float percent) {
            // Maps progress 0 to 1 onto a side from barSide / 2 to barSide; 0.5 gives 0.75 *
            // barSide.
            this.side = LoadingDrawable.this.barSide * 0.5f * percent + LoadingDrawable.this.barSide * 0.5f;
            buildPath(this.side);
        }

    }
}
