/*
 * Shows a two-column grid list under a loading indicator built by BelsaNiaLoaderHelperV3. Callers
 * do not change the UI directly: showLoading, hideLoading, errorLoading and setAdapter each queue
 * an action through the lazily created BelsaNiaWaitAttachExecute. onResume calls executeOnAttach,
 * which triggers the executor's onAttach, so these requests can be made before the view is built.
 */
package com.belsania.lab4physics.tools.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.app.BelsaNiaWaitAttachExecute;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.loaders.BelsaNiaLoaderHelperV3;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class SimpleListFragment extends BelsaniaFragment {

  protected RecyclerView mRecycleView;
  /**
   * Declared as LinearLayoutManager but holds a GridLayoutManager, its subclass, with 2 spans per
   * row.
   */
  protected LinearLayoutManager mLayoutManager;

  protected BelsaNiaWaitAttachExecute mAttachExecute;
  private BelsaNiaLoaderHelperV3 mLoaderHelper;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_simple_list, container, false);
    // The helper is built on the inflated root cast to ViewGroup, so fragment_simple_list must
    // have a ViewGroup root.
    this.mLoaderHelper = BelsaNiaLoaderHelperV3.build((ViewGroup) v);
    mRecycleView = (RecyclerView) AndroidUtils.findViewById(v, R.id.recyclerview);
    // Tells RecyclerView that adapter content changes do not resize the view itself.
    mRecycleView.setHasFixedSize(true);
    mLayoutManager = new GridLayoutManager(getActivity(), 2);
    mRecycleView.setLayoutManager(mLayoutManager);
    mRecycleView.setItemAnimator(new DefaultItemAnimator());
    return v;
  }

  /**
   * Created on first use, so actions queued before onCreateView still have an executor. Later
   * calls reuse the same instance.
   */
  protected BelsaNiaWaitAttachExecute getAttachExecute() {
    if (this.mAttachExecute == null) {
      this.mAttachExecute = new BelsaNiaWaitAttachExecute();
    }
    return this.mAttachExecute;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override public void onCurrentArguments(final Bundle bundle) {

  }

  @Override
  public void onResume() {
    super.onResume();

    this.executeOnAttach();
  }

  public void showLoading() {
    this.getAttachExecute().addAction(new BelsaNiaWaitAttachExecute.IAttachAction() {
      @Override public void execute() {
        // If the loader helper was never built, this action calls finishActivity instead of
        // showing loading.
        if (mLoaderHelper != null) {
          BelsaNiaLoaderHelperV3.show(mLoaderHelper);
        } else {
          finishActivity();
        }
      }
    });
  }

  public void hideLoading() {
    this.getAttachExecute().addAction(new BelsaNiaWaitAttachExecute.IAttachAction() {
      @Override public void execute() {
        BelsaNiaLoaderHelperV3.hide(mLoaderHelper);
      }
    });
  }

  public void errorLoading() {
    this.getAttachExecute().addAction(new BelsaNiaWaitAttachExecute.IAttachAction() {
      @Override public void execute() {
        BelsaNiaLoaderHelperV3.error(mLoaderHelper);
      }
    });
  }

  public void setAdapter(final RecyclerView.Adapter adapter) {
    this.getAttachExecute().addAction(new BelsaNiaWaitAttachExecute.IAttachAction() {
      @Override
      public void execute() {
        // Each call wraps the given adapter in a new SlideInBottomAnimationAdapter, so rows
        // animate in sliding from the bottom.
        mRecycleView.setAdapter(new SlideInBottomAnimationAdapter(adapter));
      }
    });
  }

  /**
   * Public, so a subclass or host can trigger the queued actions outside onResume.
   */
  public void executeOnAttach() {
    this.getAttachExecute().onAttach();
  }
}
