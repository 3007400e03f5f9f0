package com.velvanex.mbaexamlib.widget.barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.List;

public class ChartView extends BaseView {
    private List<Integer> integers;
    private List<String> xData;


    private int type;
    private int angle = 20;//圆角半径
    private int spaceWidth = 28;//柱子宽度


    public ChartView(Context context) {
        super(context);
    }


    public ChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public int axisDividedSizeX;
    public int axisDividedSizeY;

    /**
     * 绘制X轴
     *
     * @param canvas
     * @param paint
     */
    @Override
    protected void drawXAxis(Canvas canvas, Paint paint) {
        paint.setColor(mAxisTextColor);
        paint.setStrokeWidth(1);
        canvas.drawLine(originalX, originalY, originalX + width, originalY, paint);
    }

    /**
     * X轴刻度文字
     *
     * @param canvas
     * @param paint
     */
    @Override
    protected void drawLineNumber(Canvas canvas, Paint paint) {
        if (axisDividedSizeX == 0) return;
        //计算X的间距
        float spacing = (float) width / axisDividedSizeX;

        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(dipTopx(getContext(), 10));
        for (int i = 0; i < integers.size(); i++) {
            String str = xData.get(i);
            canvas.drawText(str,  i * spacing + 100, originalY + 40, paint);
        }

    }

    /**
     * 绘制柱状图
     *
     * @param canvas
     * @param paint
     */
    @Override
    protected void drawColumn(Canvas canvas, Paint paint) {

        if (axisDividedSizeX == 0 || axisDividedSizeY == 0) return;

        //保存画布
        canvas.save();

        Paint paint1 = null;
        //先画背景颜色
        if (integers != null) {
            //计算X的间距
            float spacing = (float) width / axisDividedSizeX;

            paint1 = new Paint();

            for (int i = 0; i < integers.size(); i++) {
                paint1.setStrokeCap(Paint.Cap.ROUND);
                paint1.setColor(Color.parseColor("#D0DAF5"));


                //计算Y轴位置
                if (integers.get(i) != 0) {
                    float h = originalY - height * integers.get(i) / axisDividedSizeY;

                    RectF rectF = new RectF((i + 1) * spacing, h - 20, (i + 1) * spacing + spaceWidth, originalY);
                    canvas.drawRoundRect(rectF, angle, angle, paint1);

                    Paint textPaint2 = new Paint();
                    textPaint2.setTextSize(dipTopx(getContext(), 10));
                    textPaint2.setAntiAlias(true);
                    textPaint2.setColor(Color.parseColor("#666666"));
                    //绘制当前线条文字
                    if(type == 0){
                        canvas.drawText(" " + integers.get(i) + "", (i + 1) * spacing, h - 40, textPaint2);
                    }else {
                        canvas.drawText( integers.get(i) + "%", (i + 1) * spacing, h - 40, textPaint2);
                    }

                }
            }


        }

        if (integers != null) {
            //渐变色
            Paint paint2 = new Paint();
            //计算X的间距
            float spacing = (float) width / axisDividedSizeX;
            for (int i = 0; i < integers.size(); i++) {

                float upper = spacing * (i + 1);
                Shader mShader = new LinearGradient(upper - 40, upper, originalY,
                        originalY, Color.parseColor("#436FEC"), Color.parseColor("#7C9BEB"), Shader.TileMode.CLAMP);

                paint2.setShader(mShader);

                //计算Y轴位置
                if (integers.get(i) != 0) {
                    float h = originalY - height * integers.get(i) / axisDividedSizeY;

                    RectF rectF = new RectF(spacing * (i + 1), h, spacing * (i + 1) + spaceWidth, originalY);
                    canvas.drawRoundRect(rectF, angle, angle, paint2);
                }
            }
        }


        //恢复画布
        canvas.restore();

    }


    public void setColumnInfo(List<Integer> info, List<String> xData, int axisDividedSizeX, int axisDividedSizeY, int Type) {
        integers = info;
        this.xData = xData;
        this.axisDividedSizeX = axisDividedSizeX;
        this.axisDividedSizeY = axisDividedSizeY;
        this.type = Type;
        postInvalidate();
    }


    public static int dipTopx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
