/*
 * Shows the account records in a list. initView finds the list and empty-state views and then
 * sends the request, and the callback either fills the list through a MyAccountAdapter or shows
 * the empty state.
 */
package com.hzy.clproject.life;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.MyAccountTask;
import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.hzy.clproject.adapter.MyAccountAdapter;
import com.hzy.clproject.base.BaseToolbarActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户明细: the account ledger (flag "balance"), as TixianHistoryFragment lists the cash records.
 */
public class MyAccountActivity extends BaseToolbarActivity {

    private RecyclerView mListView;
    private RequestResultStatusView mEmpty;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_history_tixian;
    }

    @Override
    protected String toolbarTitle() {
        return "账户明细";
    }

    @Override
    protected void initView() {
        super.initView();
        mListView = findViewById(R.id.listview);
        mEmpty = findViewById(R.id.empty);
        // Runs after both views are found, because the callback writes to them.
        request();
    }

    private void request() {
        Map<String, Object> map = new HashMap<>();
        // A single request for page 1 with up to 100 rows, and no further pages are requested, so
        // records past the first 100 are not shown.
        map.put("page", 1);
        map.put("pageSize", 100);
        map.put("flag", "balance");
        UseCaseHandler.getInstance().execute(new MyAccountTask(), new MyAccountTask.RequestValues(map), new UseCase.UseCaseCallback<MyAccountTask.ResponseValue>() {
            @Override
            public void onSuccess(MyAccountTask.ResponseValue response) {
                // A null data object and an empty list both lead to the empty state. Each success
                // creates a new adapter.
                if (response.getData() != null && response.getData().getDataList().size() > 0) {
                    mEmpty.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    mListView.setAdapter(new MyAccountAdapter(response.getData().getDataList()));
                } else {
                    mEmpty.setVisibility(View.VISIBLE);
                    mEmpty.empty();
                    mListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // On error only a toast appears, and the list and empty view keep whatever
                // visibility they had.
                showToast(errorMessage);
            }
        });
    }
}
