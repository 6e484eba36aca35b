// Stand-in for MVVMHabit's BindingAction (library not served): a no-argument action.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
