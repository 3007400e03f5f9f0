/*
 * A FrameLayout that paints a rounded card rectangle with a drop shadow behind its children.
 * Shadow margins, colours, corner radius, offset and blur are read from ShadowViewCard attributes,
 * with defaults where an attribute is absent. The margins become the padding, so children are laid
 * out inside the card. The card is drawn in dispatchDraw just before the children, which puts it
 * underneath them.
 */
package com.velvanex.mbaexamlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velvanex.mbaexamlib.R;

public class ShadowViewCard extends FrameLayout {

    // 默认阴影边距高度
    private static final int DEFAULT_VALUE_SHADOW_TOP_HEIGHT = 5;
    private static final int DEFAULT_VALUE_SHADOW_LEFT_HEIGHT = 5;
    private static final int DEFAULT_VALUE_SHADOW_RIGHT_HEIGHT = 5;
    private static final int DEFAULT_VALUE_SHADOW_BOTTOM_HEIGHT = 5;

    // 默认阴影颜色
    private static final int DEFAULT_VALUE_SHADOW_COLOR = R.color.shadow_default_color;
    private static final int DEFAULT_VALUE_SHADOW_CARD_COLOR = R.color.shadow_card_default_color;
    // 默认阴影圆角
    private static final int DEFAULT_VALUE_SHADOW_ROUND = 0;

    // 默认阴影偏移量
    private static final int DEFAULT_VALUE_SHADOW_OFFSET_X = 1;
    private static final int DEFAULT_VALUE_SHADOW_OFFSET_Y = 0;

    // 默认阴影半径
    private static final int DEFAULT_VALUE_SHADOW_RADIUS = 10;


    // 阴影边距高度
    private int shadowTopHeight;
    private int shadowRightHeight;
    private int shadowBottomHeight;
    private int shadowLeftHeight;
    // 阴影颜色
    private int shadowColor;
    private int shadowCardColor;
    // 阴影圆角
    private int shadowRound;
    // 阴影x y 偏移量
    private int shadowOffsetX;
    private int shadowOffsetY;
    // 阴影半径
    private int shadowRadius;

    public ShadowViewCard(Context context) {
        this(context, null);
    }

    public ShadowViewCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowViewCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // 获得属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowViewCard);
        // Positional indexes into the ShadowViewCard styleable; each default is used only when the
        // attribute is missing.
        shadowRound = typedArray.getDimensionPixelSize(8,
                DEFAULT_VALUE_SHADOW_ROUND);
        shadowColor = typedArray.getColor(2, getResources().getColor(DEFAULT_VALUE_SHADOW_COLOR));
        shadowCardColor = typedArray.getColor(1, getResources().getColor(DEFAULT_VALUE_SHADOW_CARD_COLOR));
        shadowTopHeight = typedArray.getDimensionPixelSize(9,
                dp2px(getContext(), DEFAULT_VALUE_SHADOW_TOP_HEIGHT));
        shadowRightHeight = typedArray.getDimensionPixelSize(7,
                dp2px(getContext(), DEFAULT_VALUE_SHADOW_RIGHT_HEIGHT));
        shadowLeftHeight = typedArray.getDimensionPixelSize(3,
                dp2px(getContext(), DEFAULT_VALUE_SHADOW_LEFT_HEIGHT));
        shadowBottomHeight = typedArray.getDimensionPixelSize(0,
                dp2px(getContext(), DEFAULT_VALUE_SHADOW_BOTTOM_HEIGHT));

        shadowOffsetY = typedArray.getDimensionPixelSize(5,
                dp2px(getContext(), DEFAULT_VALUE_SHADOW_OFFSET_Y));
        shadowOffsetX = typedArray.getDimensionPixelSize(4,
                dp2px(getContext(), DEFAULT_VALUE_SHADOW_OFFSET_X));
        // Read as a plain integer, so the blur radius is in raw pixels, not scaled by density.
        shadowRadius = typedArray.getInteger(6,
                DEFAULT_VALUE_SHADOW_RADIUS);
        typedArray.recycle();
        // Padding equals the shadow margins, so children stay inside the card rectangle drawn in
        // dispatchDraw.
        setPadding(shadowLeftHeight, shadowTopHeight, shadowRightHeight, shadowBottomHeight);
        // A software layer, because hardware-accelerated canvases on older Android versions do not
        // render a paint's shadow layer on shapes.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 5dp at density 2.75 gives
        // 13.75 + 0.5, which truncates to 14.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(shadowCardColor);// 画笔颜色
        paint.setStyle(Paint.Style.FILL);// 画笔样式 只填充内部
        paint.setAntiAlias(true);// 抗锯齿

        float rectFLeft = shadowLeftHeight;
        float rectFTop = shadowTopHeight;
        float rectFRight = getWidth() - shadowRightHeight;
        // The card is inset by the margins, e.g. a 300-pixel width with 14-pixel side margins
        // spans 14 to 286, leaving room for the shadow.
        float rectFButtom = getHeight() - shadowBottomHeight;

        paint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
        /**
         * 参数一为RectF对象。 一个矩形区域 ，左，上，右，下
         * 参数二为x轴半径
         * 参数三为y轴半径
         * 参数四paint对象
         */
        RectF rectF = new RectF(rectFLeft, rectFTop, rectFRight, rectFButtom);
        canvas.drawRoundRect(rectF, shadowRound, shadowRound, paint);

        // 保存画布状态
        canvas.save();
        // 绘制子View
        super.dispatchDraw(canvas);
    }
}
