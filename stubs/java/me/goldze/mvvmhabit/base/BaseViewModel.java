// Stand-in for MVVMHabit's BaseViewModel (library not served): UI events that BaseActivity / BaseFragment act on.
package me.goldze.mvvmhabit.base;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BaseViewModel<M extends BaseModel> extends ViewModel {
    public static final String CLASS = "CLASS";
    public static final String BUNDLE = "BUNDLE";

    protected M model;
    private final UIChangeLiveData uc = new UIChangeLiveData();

    /**
     * The context argument is ignored in this stub, which extends plain ViewModel; MVVMHabit's
     * BaseViewModel extends AndroidViewModel and passes the Application it is given to super.
     */
    public BaseViewModel(Context context, M model) {
        this.model = model;
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(CLASS, clz);
        params.put(BUNDLE, bundle);
        uc.startActivityEvent.setValue(params);
    }

    public void finish() {
        uc.finishEvent.call();
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        uc.showDialogEvent.setValue(title);
    }

    public void dismissDialog() {
        uc.dismissDialogEvent.call();
    }

    public void registerRxBus() {
    }

    public void removeRxBus() {
    }

    public static final class UIChangeLiveData {
        public final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
    }
}
