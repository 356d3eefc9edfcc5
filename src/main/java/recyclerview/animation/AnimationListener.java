package recyclerview.animation;

import androidx.core.view.w0_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Remove and change each get a prepare hook and a finish hook per view holder.
 */
public  interface  AnimationListener{
    void prepareRemove(final RecyclerView.F_2 h);
    void finishRemove(final RecyclerView.F_2 h);
    void prepareChange(final RecyclerView.F_2 h, w0_2 info);
    void finishChange(final RecyclerView.F_2 h, w0_2 info);
}
