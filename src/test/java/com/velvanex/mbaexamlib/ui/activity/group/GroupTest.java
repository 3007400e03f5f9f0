/*
 * Exercises the group screen opened on its second page. The goods page and the materials page each
 * expose their list through the adapter of their mRcy list. Tapping a goods item yields the
 * install prompt toast. A material is downloaded into the external cache and opened in
 * PdfActivity, and a second tap reuses the same file name. The viewer's title bar then offers the
 * file for sharing as a PDF.
 */
package com.velvanex.mbaexamlib.ui.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.mbaexamlib.mvp.modle.group.GoodsBean;
import com.velvanex.mbaexamlib.ui.activity.pdf.PdfActivity;
import com.velvanex.mbaexamlib.ui.fragment.group.GroupFragment;
import com.velvanex.mbaexamlib.ui.fragment.group.GroupTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Group buying: the goods list (bought in WeChat's mini program) and my materials, downloaded and opened as PDFs. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Test
    public void listsGoodsAndOpensADownloadedMaterial() throws Exception {
        Backend.start();
        Backend.login();
        // The 1 passed to newInstate selects the starting page, which the pager's current item
        // confirms.
        GroupActivity group = Robolectric.buildActivity(GroupActivity.class,
                GroupActivity.newInstate(RuntimeEnvironment.getApplication(), 1)).setup().get();
        ViewPager pager = group.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        BaseFragmentPagerNewAdapter pages = (BaseFragmentPagerNewAdapter) pager.getAdapter();
        // Page 0 is adjacent to the current page 1, so the pager has already created both pages'
        // views, which list() reads.
        GroupFragment goods = (GroupFragment) pages.getItem(0);
        GroupTwoFragment mine = (GroupTwoFragment) pages.getItem(1);
        BaseQuickAdapter<?, ?> goodsList = list(goods.getView());
        BaseQuickAdapter<?, ?> materials = list(mine.getView());
        // Both lists load asynchronously, so the wait covers both before any size is checked.
        Backend.await(() -> goodsList.getData().size() > 0 && materials.getData().size() > 0);
        assertEquals(4, goodsList.getData().size());
        assertEquals("逻辑真题精讲", ((GoodsBean) goodsList.getData().get(1)).getTitle());
        goods.onItemClick(goodsList, null, 1); // the mini program needs WeChat
        assertEquals(group.getString(R.string.please_install_wx), ShadowToast.getTextOfLatestToast());

        assertEquals(2, materials.getData().size());
        // Tapping position 1 downloads the file before the viewer is started, so the started
        // intent is awaited rather than read at once.
        mine.onItemClick(materials, null, 1);
        Backend.await(() -> shadowOf(group).peekNextStartedActivity() != null);
        Intent opened = shadowOf(group).getNextStartedActivity();
        assertEquals("写作素材集", opened.getStringExtra("name"));
        // The intent carries the display name and the file name; the file sits under mbaPdfSucceed
        // in the external cache and has to begin with the PDF header, and ISO-8859-1 maps each
        // byte to one char, so the header compares byte for byte.
        File pdf = new File(group.getExternalCacheDir(), "mbaPdfSucceed/" + opened.getStringExtra("pdfFileName"));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        mine.onItemClick(materials, null, 1); // downloaded before: opens at once
        // The intent from the second tap names the same file as the first.
        assertEquals(opened.getStringExtra("pdfFileName"), shadowOf(group).getNextStartedActivity().getStringExtra("pdfFileName"));

        // the viewer opens with the file (its engine can't render here); the title bar's icon shares it
        PdfActivity viewer = Robolectric.buildActivity(PdfActivity.class, opened).setup().get();
        ViewGroup bar = viewer.findViewById(R.id.title_bar);
        // Child 2 of the title bar is the one clicked, so a change to the bar's children shifts
        // which view this index reaches.
        bar.getChildAt(2).performClick();
        Intent shared = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("application/pdf", shared.getType());
    }

    /**
     * Returns the adapter of the page's mRcy list as a BaseQuickAdapter; a page without such a
     * list fails here with an exception.
     */
    private static BaseQuickAdapter<?, ?> list(android.view.View page) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.mRcy)).getAdapter();
    }
}
