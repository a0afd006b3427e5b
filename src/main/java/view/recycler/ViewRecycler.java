/*
 * Keeps a stack of spare Views for each view type, with the types fixed by getViewTypes at
 * construction. recycleView pushes a view, obtainView pops one or returns null when the stack is
 * empty, and trimPools cuts each stack to about half. Those three are synchronized on the
 * instance; getCachedCount is not.
 */
package view.recycler;

import android.util.SparseArray;
import android.view.View;

import util.Logger;

import java.util.Stack;

//用于回收以及绑定 监听view的回收
public abstract class ViewRecycler<M> {
    private SparseArray<Stack<View>> viewPools = new SparseArray<>();

    /**
     * getViewTypes runs inside this constructor, before a subclass's own fields are initialized.
     */
    public ViewRecycler() {
        int[] viewTypes = getViewTypes();
        for (int i = 0; i < viewTypes.length; i++) {
            Stack<View> views = new Stack<>();
            viewPools.put(viewTypes[i], views);
        }
    }


    //定义所需要的viewType
    public abstract int[] getViewTypes();

    public abstract int getViewTypeCount();

    public abstract View bindView(M m, View view);

    public synchronized void recycleView(int type, View view) {
        Logger.verbose("zab", "==11====type:" + type);
        // A view of an unregistered type is logged and dropped, not pooled.
        if (viewPools.indexOfKey(type) >= 0) {
            Stack<View> views = viewPools.get(type);
            views.push(view);
        } else {
            Logger.verbose("zab", "==22222====type:" + type);
        }
    }

    public int getCachedCount() {
        int[] types = getViewTypes();
        int cached = 0;
        for (int i = 0; i < types.length; i++) {
            int viewType = types[i];
            Stack<View> pools = viewPools.get(viewType);
            cached += pools.size();

        }
        return cached;
    }
    public synchronized View obtainView(int type) {
        Stack<View> views = viewPools.get(type);
        View obtainedView = null;
        if (views.size() > 0) {
            obtainedView = views.pop();
        }
        return obtainedView;
    }

    public void trimPools() {
        synchronized (this) {
            int[] viewTypes = getViewTypes();
            for(int i=0;i<viewTypes.length;i++){
                int type = viewTypes[i];
                Stack<View> views = viewPools.get(type);
                int size = views.size();

                // Keeps the rounded-up half: for 5 views, 5/2d is 2.5 and adding 0.5 gives 3, so 3
                // remain; for 4 views, 2 remain.
                while (views.size() > (int) (0.5 + size / 2d)) {
                    views.pop();
                }
                viewPools.put(type, views);
            }
        }
    }

}
