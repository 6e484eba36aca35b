// Stand-in for MVVMHabit's BaseFragment (library not served): binding + ViewModel wiring and the VM's UI events.
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.util.Map;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    private ProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This stub takes the ViewModel only from initViewModel(), so a subclass must override it,
        // or getUC() below fails on null; MVVMHabit creates one from the VM type argument when
        // initViewModel() gives null.
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.startActivityEvent.observe(getViewLifecycleOwner(), (Map<String, Object> params) ->
                startActivity((Class<?>) params.get(BaseViewModel.CLASS), (Bundle) params.get(BaseViewModel.BUNDLE)));
        uc.finishEvent.observe(getViewLifecycleOwner(), v -> requireActivity().finish());
        uc.showDialogEvent.observe(getViewLifecycleOwner(), this::showDialog);
        uc.dismissDialogEvent.observe(getViewLifecycleOwner(), v -> dismissDialog());
        viewModel.registerRxBus();
        initData();
        initViewObservable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void showDialog(String title) {
        if (dialog == null) {
            dialog = new ProgressDialog(requireActivity());
        }
        dialog.setMessage(title);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
