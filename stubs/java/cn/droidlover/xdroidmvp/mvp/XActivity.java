// Stand-in for the XDroidMVP library (not served): the activity base class. It shows getLayoutId(),
// binds Butter Knife, registers with AppManager, creates the presenter on demand and calls initData.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import cn.droidlover.xdroidmvp.utils.AppManager;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.processors.BehaviorProcessor;
import org.reactivestreams.Publisher;

public abstract class XActivity<P> extends AppCompatActivity {
    protected Activity context;
    private P p;
    private VDelegate vDelegate;
    private final BehaviorProcessor<Boolean> alive = BehaviorProcessor.createDefault(true);

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    // P is unbounded, so it erases to Object and the raw subclasses' "public Object newP()" override it.
    public abstract P newP();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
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
            vDelegate = new VDelegate(this);
        }
        return vDelegate;
    }

    // Completes the stream once this activity is destroyed, so later results are not delivered.
    public <T> FlowableTransformer<T, T> bindToLifecycle() {
        final Flowable<Boolean> destroyed = alive.filter(a -> !a);
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.takeUntil(destroyed);
            }
        };
    }

    @Override
    protected void onDestroy() {
        alive.onNext(false);
        if (p instanceof XPresent) {
            ((XPresent<?>) p).detachV();
        }
        p = null;
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
