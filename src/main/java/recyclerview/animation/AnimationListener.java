/*
 * Declares prepare and finish callbacks for removing and changing a RecyclerView item; the change
 * callbacks also receive a ViewPropertyAnimatorCompat.
 */
package recyclerview.animation;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

public  interface  AnimationListener{
    void prepareRemove(final RecyclerView.ViewHolder h);
    void finishRemove(final RecyclerView.ViewHolder h);
    void prepareChange(final RecyclerView.ViewHolder h, ViewPropertyAnimatorCompat info);
    void finishChange(final RecyclerView.ViewHolder h, ViewPropertyAnimatorCompat info);
}
