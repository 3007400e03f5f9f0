/*
 * Draws the leaf rows of the tree with a name and a count. A click opens
 * SyntheticalQuestionActivity for the leaf's question ids. Leaves never expand or collapse, so a
 * click only starts the activity.
 */
package com.velvanex.mbaexamlib.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.sat.CollectErrorBean;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.utils.ReplaceUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CollectErrorThreeProvider extends BaseNodeProvider {

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable BaseNode baseNode) {
        final CollectErrorBean.childlist item = (CollectErrorBean.childlist) baseNode;

        TextView mTvName=baseViewHolder.getView(R.id.tv_name);
        // An empty name clears the text view, so a recycled view shows no earlier label.
        // Non-empty names pass through ReplaceUtils.replaceData first.
        if (!TextUtils.isEmpty(item.getName())){
            mTvName.setText(ReplaceUtils.replaceData(item.getName()));
        } else {
            mTvName.setText("");
        }
        // Appending an empty string turns the count into text, so setText receives a string and
        // not a bare number.
        baseViewHolder.setText(R.id.tv_number, item.getCount()+"");
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int position) {
        // The extras match those sent by the second-level provider's right-hand area, so both
        // routes open the activity the same way.
        String questionIds = ((CollectErrorBean.childlist) baseNode).getQuestionIds();
        Intent intent = SyntheticalQuestionActivity.newInstate(getContext());
        intent.putExtra("patternType", 2);
        intent.putExtra("entrance", 101);
        intent.putExtra("questionIds", questionIds);
        getContext().startActivity(intent);
    }

    @Override
    public int getItemViewType() {
        // Must equal the type that CollectErrorAdapter.getItemType returns for
        // CollectErrorBean.childlist nodes.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_collecterrorthreeprovider;
    }

}
