/*
 * Lets the user report another user by picking one reason from a server-loaded list, writing a
 * description and attaching one picture, then submitting. initView reads the target id, builds the
 * single-column reason list, watches the description field and fetches the reasons, in that order.
 * The submit button is enabled only while the trimmed description is non-empty and a picture file
 * is set. changeReportListener recomputes this after every text change and after every picture
 * upload. On success a toast shows the server's message and the screen finishes.
 */
package com.evvirix.app.ui.anchor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.api.type.Report;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.api.type.request.AddReport;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ImageHelper;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseUploadPicActivity;
import com.evvirix.app.widget.MyGridLayoutManager;
import com.evvirix.app.widget.MyTextWatcher;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class ReportActivity extends BaseUploadPicActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * This is the id of the user being reported, taken from the "id" extra and sent with the
     * report.
     */
    private String mWuserId;
    private ReportAdapter mAdapter;
    /**
     * This is the picture from the base upload flow. It stays null until uploadPicSuccessful runs,
     * which keeps submit disabled until then.
     */
    private File mFile;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mWuserId = getIntent().getStringExtra("id");
        // The adapter is created here, so this must run before loadData hands it the reasons.
        initViewList();
        initListener();
        loadData();
    }

    private void initViewList() {
        // One column makes the grid a plain vertical list of reasons.
        int count = 1;
        MyGridLayoutManager layoutMgr = new MyGridLayoutManager(this, count);
        rvData.setLayoutManager(layoutMgr);

        mAdapter = new ReportAdapter(null);
        rvData.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The selection lives in the adapter, and a full refresh redraws every row so the
                // previously selected radio clears.
                mAdapter.setSel(i);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initListener() {
        MyTextWatcher watcher = new MyTextWatcher(new MyTextWatcher.CallBack() {
            @Override
            public void changed() {
                // Only trimmed text is counted, so "  hi " shows "2/500". The counter displays the
                // length but does not cap the input.
                int count = etDescription.getText().toString().trim().length();
                tvCount.setText(count + "/" + 500);
                changeReportListener();
            }
        });
        etDescription.addTextChangedListener(watcher);
    }

    private void changeReportListener() {
        // Submit needs both a non-blank description and a picture, and either one missing greys
        // the button.
        if (TextUtils.isEmpty(etDescription.getText().toString().trim()) || mFile == null) {
            tvReport.setEnabled(false);
            tvReport.setBackgroundResource(R.color.report_color_default);
        } else {
            tvReport.setEnabled(true);
            tvReport.setBackgroundResource(R.color.btn_yellow);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_report;
    }

    private void loadData() {
        showRunningDialog();
        startTask(CommonBiz.getInstance().reportList(), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                BaseResponse<List<Report>> bean = (BaseResponse<List<Report>>) o;
                // The list is replaced, but the adapter's selected index keeps its value, so the
                // first reason starts preselected.
                mAdapter.setNewData(bean.data);
            }
        });
    }

    @OnClick(R.id.iv_img)
    public void img() {
        showSheetDialog(false);
    }

    @OnClick(R.id.tv_report)
    public void report() {
        showRunningDialog(R.string.committing);
        AddReport report = new AddReport();
        report.setWuserId(mWuserId);
        report.setDescription(etDescription.getText().toString().trim());
        // The selected reason's id is sent as its string form in the type field.
        report.setType(mAdapter.getData().get(mAdapter.getSel()).getId() + "");
        // The picture file is passed to addReport separately from the text fields in the request.
        startTask(CommonBiz.getInstance().addReport(report, mFile), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                BaseResponse<Object> bean = (BaseResponse<Object>) o;
                ToastHelper.show(ReportActivity.this, bean.msg);
                finish();
            }
        });
    }

    @Override
    protected String getNewTitle() {
        return "举报";
    }

    @Override
    protected void uploadPicSuccessful(boolean isFromCamera, File file, Uri desUri) {
        // The preview loads from the file's path string.
        ImageHelper.load(ivImg, String.valueOf(file));
        mFile = file;
        // Submit is re-evaluated now that a file exists, so it enables if a description is already
        // typed.
        changeReportListener();
    }
}
