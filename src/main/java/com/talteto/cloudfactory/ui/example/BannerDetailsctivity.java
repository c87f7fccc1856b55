/*
 * Shows a detail page for one of two serialized beans passed in the intent, chosen by the int
 * extra "type": 1 means a banner bean, shown with image, title, time and an HTML body, and any
 * other value means a course bean, whose name becomes the header and whose HTML body is shown
 * while title and time are hidden. Either body goes into the WebView as Base64 data. The back key
 * steps back through the WebView's history before leaving the screen.
 */
package com.talteto.cloudfactory.ui.example;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.base.BaseDefaultPresenter;
import com.talteto.cloudfactory.bean.HomeBannerBean;
import com.talteto.cloudfactory.bean.XsBean;
import com.talteto.cloudfactory.databinding.ActivityCaseDetailsBinding;
import com.talteto.cloudfactory.utils.ImageUtil;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

public class BannerDetailsctivity extends BaseActivity<BaseDefaultPresenter, ActivityCaseDetailsBinding> {

    @Override
    protected BaseDefaultPresenter getPresenter() {
        return new BaseDefaultPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // With a WebViewClient set, links tapped inside the loaded HTML open in this WebView,
        // which gives it the history that onKeyDown walks back through.
        mBinding.tvProtocolContent.setWebViewClient(mWebViewClient);
        mBinding.tvProtocolContent.setWebChromeClient(mWebChromeClient);

        // getExtras() must be non-null here. A missing "type" reads as 0, so it falls into the
        // course branch.
        if (getIntent().getExtras().getInt("type") == 1) {
            HomeBannerBean lunBean = (HomeBannerBean) getIntent().getSerializableExtra("bean");
            mBinding.tvProtocolTitle.setText("轮播详情");
            ImageUtil.setRoundImage(lunBean.getImgUrl(), mBinding.img);
            mBinding.title.setText(lunBean.getTitle());
            mBinding.time.setText(lunBean.getCreateTime());
            // A null body becomes an empty string. Passing the HTML as Base64 with the "base64"
            // encoding argument means characters such as '#' and '%' in the raw HTML are not read
            // as URL syntax by loadData.
            mBinding.tvProtocolContent.loadData(Base64.encodeToString(Objects.toString(lunBean.getContent(), "").getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
        } else {
            XsBean courseBean = (XsBean) getIntent().getSerializableExtra("bean");

            mBinding.tvProtocolTitle.setText(courseBean.getCourseName());
            mBinding.title.setText(courseBean.getCourseIntroduce());
            // The introduction text is set on title, but the view is then hidden, so it never
            // shows.
            mBinding.title.setVisibility(View.GONE);
            mBinding.time.setVisibility(View.GONE);

            mBinding.tvProtocolContent.loadData(Base64.encodeToString(Objects.toString(courseBean.getCourseContent(), "").getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
        }

    }

    /**
     * onPageStarted has an empty body, so the client behaves like the default one.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, the back key is consumed to go back one page. Otherwise
        // default activity handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.tvProtocolContent.canGoBack()) {
            mBinding.tvProtocolContent.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
