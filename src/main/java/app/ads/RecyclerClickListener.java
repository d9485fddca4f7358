/*
 * Intercepts taps on RecyclerView items. When a touch lands on a child and the gesture detector
 * accepts it, the child's adapter position goes to the listener fragment's ad manager as a
 * possible interstitial, along with the string "cats" and the category-ads flag.
 */
package app.ads;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.CategoryClickListener;

public final class RecyclerClickListener implements RecyclerView.OnItemTouchListener {

    public final CategoryClickListener listener;
    public final GestureDetector gestureDetector;


    public RecyclerClickListener(final FragmentActivity context, final CategoryClickListener listener){
        this.listener=listener;
        gestureDetector=new GestureDetector(context,new TapGestureListener());
    }

    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e){
        final View childView=recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Events over empty space, or with no listener set, never reach the detector; an accepted
        // event is intercepted, which takes the gesture away from the child views.
        if(childView!=null&&listener!=null&&gestureDetector.onTouchEvent(e)){
            final int position=recyclerView.getChildAdapterPosition(childView);
            listener.fragment.adManager.tryShowInterstitial(position,"cats", true, true, AppConfig.categoryAdsEnabled);
            return true;
        }
        return false;
    }

    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent e){

    }

    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept){

    }

}
