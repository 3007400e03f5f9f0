/*
 * Exercises several display widgets on one screen: a list with two icon rows, an animated view, an
 * HTML notice with clickable links and a formula shown by a rich-text view. All set-up happens in
 * initView after the views are bound. There is no presenter, no error handling and no data
 * loading.
 */
package com.velvanex.mbaexamlib.ui.activity.text;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.HomeTypeFirstAdapter;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.ReplaceUtils;
import com.velvanex.mbaexamlib.widget.FluxayView;
import com.velvanex.mbaexamlib.widget.ResultScheduleView;
import com.velvanex.mbaexamlib.widget.barchart.ChartView;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class TextActivity extends BaseActivity {
    @BindView(R.id.mMyRcy)
    RecyclerView mMyRcy;
    private HomeTypeFirstAdapter firstAdapter;
    private int[] dataFirst = {R.drawable.ic_mistakes, R.drawable.ic_collect};

    @BindView(R.id.chart_view)
    ChartView mChartView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.fv)
    FluxayView fluxayView;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.math_title)
    FlexibleRichTextView mathTitle;
    @Override
    protected void initView() {
        ResultScheduleView resultScheduleView = findViewById(R.id.rv);

        mMyRcy.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // The adapter gets the row layout and the two drawable ids in dataFirst, so the list shows
        // two rows.
        firstAdapter = new HomeTypeFirstAdapter(R.layout.adapter_my_type_first, dataFirst);
        mMyRcy.setAdapter(firstAdapter);
        String regard = getContext().getResources().getString(R.string.question_testing);
        String color = "<font color='#3E6BEB'>   -    </font>";
        String substring = regard + color ;
        fluxayView.startAnimation();

        // The notice is about the service agreement and the privacy policy. Each title is wrapped
        // in an anchor so RichText can make it clickable.
        String content = "<p>尊敬的用户，感谢您信任并使用考研刷题库！</p>我们依据相关法律指定了<a href=\"https://www.exam-provider.example/index/help/tiku_service.html\">《服务协议》</a>和\"<a href=\"https://www.exam-provider.example/index/help/tiku_privacy.html\">《隐私政策》</a>,请您仔细阅读并充分理解相关条款方便了解自己的权利。";
        RichText.fromHtml(content).urlClick(new OnUrlClickListener() {
            @Override
            public boolean urlClicked(String url) {
                LogUtil.i("url:"+url);
                // Returning true tells RichText the click is handled here, so a tap only logs the
                // link address.
                return true;
            }
        }).into(tv_content);
        // The formula uses $…$ delimiters for inline LaTeX inside [color=black] tags. Backslashes
        // are doubled for Java string escaping, so the text holds \left, \begin and \\ for row
        // breaks.
        String html = "[color=black]"+"设 $A=\\left(\\begin{array}{ll}1 & a \\\\ 1 & 0"
                +"\\end{array}\\right), B=\\left(\\begin{array}{ll}0 & 1 \\\\ 1 & b"
                +"\\end{array}\\right)$, 当 $a, b$ 为何值时, 存在矩阵 $C$ 使得 $A C-C A=B$, 并求所有矩阵 $C$ 。"
                +"[/color]";
        mathTitle.setText(ReplaceUtils.replaceData(html));
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }
}
