package com.ralmelor.android.index.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.net.Constant;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.index.home.bean.KeyWordsHositoryBean;
import com.ralmelor.android.index.search.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索: keyword entry for the search, service-centre and blind-box lists. A search stores the
 * keyword under "searchname", sets "searchstatus" to 1 and goes back; the list screen reloads
 * with it in onResume. Earlier keywords are kept (newest first, as JSON under "keywords") and
 * a tap on one searches it again.
 */
public class SearchHistoryActivity extends BaseActionBarActivity {

    private EditText etSearchHistory;
    private List<KeyWordsHositoryBean> historyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_history;
    }

    @Override
    protected void initView() {
        setCenterText("搜索");
        etSearchHistory = findViewById(R.id.et_search_history);
        String keywords = SPUtils.getString(Constant.KEYWORDS_HOSITORY, "");
        if (!TextUtils.isEmpty(keywords)) {
            historyList.addAll(new Gson().fromJson(keywords, new TypeToken<List<KeyWordsHositoryBean>>() {
            }.getType()));
        }
        RecyclerView rvSearchHistory = findViewById(R.id.rv_search_history);
        SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter(context, historyList);
        rvSearchHistory.setLayoutManager(new LinearLayoutManager(context));
        rvSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                search(historyList.get(position).getKeyWords());
            }
        });
        findViewById(R.id.tv_search_history_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(etSearchHistory.getText().toString().trim());
            }
        });
    }

    /**
     * An empty keyword clears the filter of the list screen and is not kept in the history.
     */
    private void search(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            for (int i = historyList.size() - 1; i >= 0; i--) {
                if (keyword.equals(historyList.get(i).getKeyWords())) {
                    historyList.remove(i);
                }
            }
            historyList.add(0, new KeyWordsHositoryBean(keyword));
            SPUtils.setString(Constant.KEYWORDS_HOSITORY, new Gson().toJson(historyList));
        }
        SPUtils.setString(Constant.SEARCHNAME, keyword);
        SPUtils.setInt(Constant.SEARCHSTATUS, 1);
        finish();
    }
}
