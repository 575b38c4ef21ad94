/*
 * Shows a paged list from the app's API service in a RecyclerView: pull-to-refresh reloads page 1
 * and load-more fetches the next page. The base class hooks supply the layout, build the list and
 * adapter in initView, wire refresh, load-more and item taps in initListener, and start the first
 * request in loadData. initListener uses the adapter, so initView must run first. currentPage is
 * shared by the listeners and the request callbacks and holds the last page requested, while items
 * accumulates every row loaded so far.
 */
package com.example.g150t.bandenglicai.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.g150t.bandenglicai.AppConstants;
import com.example.g150t.bandenglicai.BanDengApplication;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.adapter.NewDetailAdapter;
import com.example.g150t.bandenglicai.activity.NewDetailActivity;
import com.example.g150t.bandenglicai.base.BaseFragment;
import com.example.g150t.bandenglicai.model.NewDetail;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewDeatilFragment extends BaseFragment {
  @BindView(R.id.easy_recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mSwipeRefresh;
  private static final String ARG_PARAM = "param1";
  private static final String TAG = "NewDeatilFragment";
  private String param;
  private NewDetailAdapter adapter;
  private int currentPage = 1;
  private int pageSize = 10;
  private Activity activity;
  private List<NewDetail.ListBean> items = new ArrayList<>();
  private BanDengApplication app;

  /**
   * The string goes into the arguments bundle so the framework can restore it when it recreates
   * the fragment; onCreate reads it back into param.
   */
  public static NewDeatilFragment newInstance(String param) {
    NewDeatilFragment fragment = new NewDeatilFragment();
    Bundle bundle = new Bundle();
    bundle.putString(ARG_PARAM, param);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      param = getArguments().getString(ARG_PARAM);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_new_deatil;
  }

  @Override
  protected void initView(View rootView) {
    activity = getActivity();
    assert activity != null;
    app = (BanDengApplication) activity.getApplication();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    adapter = new NewDetailAdapter(activity, items);
    mRecyclerView.setAdapter(adapter);
  }

  @Override
  protected void initListener() {
    mSwipeRefresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // finishRefresh(1000) closes the header after one second, independent of when the reply
        // arrives. Resetting currentPage to 1 makes the reply replace the list.
        refreshlayout.finishRefresh(1000);
        currentPage = 1;
        requestData();
      }
    });
    mSwipeRefresh.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        // Example: with pages 1 and 2 loaded, currentPage becomes 3 and that reply is appended.
        refreshlayout.finishLoadmore(1000);
        currentPage++;
        requestData();
      }
    });

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // position indexes items directly, so the row tapped opens NewDetailActivity with that
        // row's activity name and images.
        NewDetailActivity.launch(activity, items.get(position).getActivity_name(),
            items.get(position).getImgs());
      }
    });
  }

  @Override
  protected void loadData() {
    requestData();
  }

  private void requestData() {
    showLoading();
    // Only currentPage, version and _vt are sent.
    Map<String, String> params = new HashMap<>();
    // The page is copied here because currentPage can change again before the reply arrives.
    // handleResult uses this copy to choose between replace and append.
    final int page = currentPage;
    params.put("currentPage", page + "");
    params.put("version", AppConstants.APP_VERSION_CODE);
    params.put("_vt", "bdlc");
    app.apiService.getNewDetail(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber() {
          @Override
          public void onNext(Object data) {
            handleResult((NewDetail) data);
          }

          @Override
          public void onCompleted() {
            // RxJava ends a stream with either onCompleted or onError, never both, so hiding the
            // loader in each covers every outcome.
            hideLoading();
          }

          @Override
          public void onError(Throwable e) {
            hideLoading();
            ToastUtils.showShort("请检查网络！");
            // Undoes the load-more increment so the next attempt requests the same page. A failed
            // page 3 leaves currentPage at 2, and the next load-more asks for 3 again; page 1 is
            // never lowered.
            if (currentPage > 1) {
              currentPage--;
            }
          }

          public void handleResult(NewDetail newDetail) {
            List<NewDetail.ListBean> list = newDetail.getList();
            // Page 1 clears the old rows before adding, so a refresh does not duplicate them; any
            // later page appends. The adapter is then notified of the whole change.
            if (page == 1) {
              items.clear();
              items.addAll(list);
            } else {
              items.addAll(list);
            }
            adapter.notifyDataSetChanged();
          }
        });
  }
}
