// Stand-in for the XDroidMVP library (not served): the support-fragment base class. It inflates
// getLayoutId() (none for id 0), binds Butter Knife to the root, and calls initData each time the view
// is created.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.processors.BehaviorProcessor;
import org.reactivestreams.Publisher;

public abstract class XFragment<P> extends Fragment {
    protected Activity context;
    private P p;
    private VDelegate vDelegate;
    private final BehaviorProcessor<Boolean> viewAlive = BehaviorProcessor.create();

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    // P is unbounded, so it erases to Object and the raw subclasses' "public Object newP()" override it.
    public abstract P newP();

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            return null; // no layout: a fragment without a view, whose initData is never called
        }
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        viewAlive.onNext(true);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    public P getP() {
        if (p == null) {
            p = newP();
            if (p instanceof XPresent) {
                ((XPresent<Object>) p).attachV(this);
            }
        }
        return p;
    }

    public VDelegate getvDelegate() {
        if (vDelegate == null) {
            vDelegate = new VDelegate(context != null ? context : getActivity());
        }
        return vDelegate;
    }

    // Completes the stream once the fragment's view is destroyed, so later results are not delivered.
    public <T> FlowableTransformer<T, T> bindToLifecycle() {
        final Flowable<Boolean> destroyed = viewAlive.filter(a -> !a);
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.takeUntil(destroyed);
            }
        };
    }

    @Override
    public void onDestroyView() {
        viewAlive.onNext(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (p instanceof XPresent) {
            ((XPresent<?>) p).detachV();
        }
        p = null;
        super.onDestroy();
    }
}
