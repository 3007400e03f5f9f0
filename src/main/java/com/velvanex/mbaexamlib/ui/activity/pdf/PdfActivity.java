package com.velvanex.mbaexamlib.ui.activity.pdf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.hjq.bar.TitleBar;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.base.BaseActivity;
import com.velvanex.mbaexamlib.utils.LogUtil;
import com.velvanex.mbaexamlib.utils.share.ShareUtil;
import com.rensarix.gear.base.mvp.MvpPresenter;

import java.io.File;

/**
 * Shows a cached PDF and shares the same file from the title bar's right icon. This screen has no
 * presenter.
 */
public class PdfActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.pdf)
    PDFView mPdf;
    private String mName;
    private String mPdfFileName;

    /**
     * name becomes the title; pdfFileName is the file name inside the cached PDF folder.
     */
    public static Intent newInstate(Context context, String name, String pdfFileName) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("pdfFileName",pdfFileName);
        return intent;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void initView() {
        titleBar.setRightIcon(R.drawable.ic_share);
        mName = getIntent().getStringExtra("name");
        mPdfFileName = getIntent().getStringExtra("pdfFileName");
        titleBar.setTitle(mName);
        // The extras are read first because the load and the share path both depend on
        // mPdfFileName.
        initViewPdf();
    }

    @Override
    public void onRightClick(View view) {
        // Shares exactly the path the viewer loaded, so the shared file and the shown file are
        // always the same.
        Intent pdfFileIntent = ShareUtil.getPdfFileIntent(getMaterialDir());
        startActivity(pdfFileIntent);
    }

    @Override
    protected void initData() {

    }

    /**
     * Loads the file as one vertical strip starting at page 0, without a password, without
     * annotations and without snapping.
     */
    private void initViewPdf() {
        String materialDir = getMaterialDir();
        File file = new File(materialDir);
        mPdf.fromFile(file)
                .enableSwipe(true)                       // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)                // render annotations (such as comments, colors or forms)
                .password(null)
                .scrollHandle(new DefaultScrollHandle(this))
                .enableAntialiasing(true)                         // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background. Default is 0
                .spacing(0)
                .autoSpacing(false)                              // add dynamic spacing to fit each page on its own on the screen. Default is false
                .pageFitPolicy(FitPolicy.BOTH)                   // set how to fit pages.
                .fitEachPage(false)                              // fit each page to the view, else smaller pages are scaled relative to largest page.
                .pageSnap(false)                                 // snap pages to screen boundaries
                .pageFling(false)                                // make a fling change only a single page like ViewPaper
                .nightMode(false)                                // toggle night mode
                .load();
    }

    public String getMaterialDir() {
        LogUtil.i("getExternalCacheDir:"+getContext().getExternalCacheDir()+" File.separator:"+File.separator);
        // Example: cache dir "/x/cache" and name "a.pdf" give "/x/cache//mbaPdfSucceed/a.pdf";
        // File treats the doubled slash as one.
        return getContext().getExternalCacheDir()+ File.separator+"/mbaPdfSucceed/"+mPdfFileName;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }
    @Override
    public void getError(Throwable e) {

    }
}
