// Stand-in for MVVMHabit's BaseModel (library not served): the model base the app's repository extends.
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
