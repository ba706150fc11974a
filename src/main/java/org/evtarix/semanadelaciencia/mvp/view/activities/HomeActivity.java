/*
 * Builds the home screen as a vertical stack of sixteen image tiles in a ScrollView whose own drag
 * scrolling is switched off, so the scroll position moves only through animated scrollTo calls. At
 * any time one tile is the current one, expanded to 60% of the screen height, while the others sit
 * at a sixth of it. HelperView holds the preceding, current and following tiles as shared state
 * that every transition reads and then rewrites. Vertical flings, seen by a GestureDetector fed
 * from dispatchTouchEvent, move to the next or previous tile. Tapping a collapsed tile expands it,
 * and tapping an expanded tile opens MainActivity with a section index from 0 to 3. The toAnimate
 * flag lets only one fling transition run at a time and is set back when its scroll animation
 * ends.
 */
package org.evtarix.semanadelaciencia.mvp.view.activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.evtarix.semanadelaciencia.R;
import org.evtarix.semanadelaciencia.mvp.common.utilities.HelperView;

/**
 * The activity is the click listener of every tile and the gesture listener of its own detector,
 * so taps and flings both end up in methods of this class.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, GestureDetector.OnGestureListener {

    /**
     * The activity itself, used as the inflater context for each tile.
     */
    Context mContext = this;
    private LinearLayout tilesContainer;


    /**
     * Serves both as the target height for the current tile and as the marker onClick uses to tell
     * an expanded tile from a collapsed one, by comparing the layout params height exactly.
     */
    private int firstChildHeight;
    /**
     * Collapsed tile height: the starting height of tiles 1 to 15 and the target height in
     * upToDownScroll.
     */
    private int defaultChildHeight;
    private int[] colors = new int[5];
    /**
     * Receives every touch event from dispatchTouchEvent and reports vertical flings to onFling.
     */
    private GestureDetectorCompat detector;
    /**
     * Its scroll position changes only through scrollTo inside the scroll animators, because the
     * touch listener set in onCreate blocks its own dragging.
     */
    private ScrollView mainScrollView;

    /**
     * Milliseconds, shared by the scroll and height animators so that both finish on the same
     * frame.
     */
    private int ANIMATION_DURATION = 300;
    /**
     * Cleared when downToUpScroll or upToDownScroll starts and set back when its scroll animation
     * ends; a call that finds it false does nothing. expandView neither reads nor writes it.
     */
    private boolean toAnimate = true;
    /**
     * Gates whether touch events are passed to the gesture detector; no assignment in this class
     * changes it from true.
     */
    private boolean toFantasticScroll = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The second argument is the activity, which receives the onDown and onFling callbacks.
        detector = new GestureDetectorCompat(this,this);

        //getting the screen dimens
        Display display = getWindowManager().getDefaultDisplay();
        int screenHeight = display.getHeight();
        // Multiplying before dividing keeps integer precision. For a 1920 px screen this gives
        // 1920 * 60 / 100 = 1152 px for the expanded tile and 1920 / 6 = 320 px for a collapsed
        // one.
        firstChildHeight = (screenHeight * 60) / 100;
        defaultChildHeight = screenHeight / 6;

        tilesContainer = findViewById(R.id.tileContainer);
        mainScrollView = findViewById(R.id.mainScrollView);
        // The listener is consulted before the ScrollView's own touch handling, and returning true
        // consumes the event, so built-in drag scrolling never runs. Taps that a tile child
        // handles never reach this listener, and dispatchTouchEvent has already shown the event to
        // the detector.
        mainScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Must run after both heights are computed, since each tile's layout params are built from
        // them.
        addTilesToContainer();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        // The detector sees every event before normal dispatch. Its return value is ignored, so it
        // only observes and never stops clicks from reaching the tiles.
        if (toFantasticScroll)
            this.detector.onTouchEvent(event);
        // Dispatch continues as usual, so tile click listeners and the ScrollView touch listener
        // still receive the event.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Used only to build each tile's tag as "tile - " plus this text; onClick checks just the
     * "tile" part. Its sixteen entries repeat four titles and are indexed by tile position.
     */
    private String[] messages = {
                            "¿Qué es la Semana de la Ciencia y la Innovación?",
                            "Cerca de mí",
                            "Actividades",
                            "Entidades Participantes",
                            "¿Qué es la Semana de la Ciencia y la Innovación?",
                            "Cerca de mí",
                            "Actividades",
                            "Entidades Participantes",
                            "¿Qué es la Semana de la Ciencia y la Innovación?",
                            "Cerca de mí",
                            "Actividades",
                            "Entidades Participantes",
                            "¿Qué es la Semana de la Ciencia y la Innovación?",
                            "Cerca de mí",
                            "Actividades",
                            "Entidades Participantes"
    };

    /**
     * Icons drawn on each tile, in the same index order as the background images.
     */
    private int[] tagImages = {
            R.drawable.semciencia_blanco,
            R.drawable.cercademi_blanco,
            R.drawable.calendario_blanco,
            R.drawable.entidades_blanco,
            R.drawable.semciencia_blanco,
            R.drawable.cercademi_blanco,
            R.drawable.calendario_blanco,
            R.drawable.entidades_blanco,
            R.drawable.semciencia_blanco,
            R.drawable.cercademi_blanco,
            R.drawable.calendario_blanco,
            R.drawable.entidades_blanco,
            R.drawable.semciencia_blanco,
            R.drawable.cercademi_blanco,
            R.drawable.calendario_blanco,
            R.drawable.entidades_blanco
    };

    /**
     * Caption text shown on each tile, indexed in step with the other tile arrays.
     */
    private String[] tagLines = {
            "¿Qué es la Semana de la Ciencia y la Innovación?",
            "Cerca de mí",
            "Actividades",
            "Entidades participantes",
            "¿Qué es la Semana de la Ciencia y la Innovación?",
            "Cerca de mí",
            "Actividades",
            "Entidades participantes",
            "¿Qué es la Semana de la Ciencia y la Innovación?",
            "Cerca de mí",
            "Actividades",
            "Entidades participantes",
            "¿Qué es la Semana de la Ciencia y la Innovación?",
            "Cerca de mí",
            "Actividades",
            "Entidades participantes"
    };

    /**
     * Inflates one tile per background image. messages, tagImages and tagLines are read at the
     * same index i, so each must have at least as many entries as imageIDs, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    public void addTilesToContainer(){
        // Background images in display order: four images repeated four times, which gives the
        // sixteen tiles.
        int[] imageIDs = {
                R.drawable.im_semciencia,
                R.drawable.im_cercademi,
                R.drawable.im_actividades,
                R.drawable.im_entidades,
                R.drawable.im_semciencia,
                R.drawable.im_cercademi,
                R.drawable.im_actividades,
                R.drawable.im_entidades,
                R.drawable.im_semciencia,
                R.drawable.im_cercademi,
                R.drawable.im_actividades,
                R.drawable.im_entidades,
                R.drawable.im_semciencia,
                R.drawable.im_cercademi,
                R.drawable.im_actividades,
                R.drawable.im_entidades
                                        };

        for (int i = 0; i < imageIDs.length; i++) {

           // Only the first tile starts expanded and at full opacity; every other tile starts
           // collapsed and dimmed.
           if(i==0)
           {
               // Inflated with a null parent, so the root layout parameters from the XML are not
               // applied and explicit LayoutParams are set on the next lines.
               View child = LayoutInflater.from(mContext).inflate(R.layout.chanel_layout, null);
               LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, firstChildHeight);
               child.setLayoutParams(layoutParams);
               // The "tile" prefix in this tag is what onClick checks before it handles a tap.
               child.setTag("tile - "+messages[i]);
               child.setOnClickListener(this);
               ImageView ivBackground = child.findViewById(R.id.ivBackground);
               ivBackground.setImageResource(imageIDs[i]);
               child.setOnClickListener(this);
               ImageView tagImage = child.findViewById(R.id.tvTileImage);
               tagImage.setImageResource(tagImages[i]);
               TextView tagLine = child.findViewById(R.id.tvTileTagLine);
               tagLine.setText(tagLines[i]);
               tilesContainer.addView(child);
           }else {
               View child = LayoutInflater.from(mContext).inflate(R.layout.chanel_layout, null);
               // Collapsed tiles start at a sixth of the screen height, for example 320 px.
               LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, defaultChildHeight);
               child.setLayoutParams(layoutParams);
               child.setTag("tile - "+messages[i]);
               child.setOnClickListener(this);
               ImageView ivBackground = child.findViewById(R.id.ivBackground);
               ivBackground.setImageResource(imageIDs[i]);
               child.setOnClickListener(this);
               ImageView tagImage = child.findViewById(R.id.tvTileImage);
               tagImage.setImageResource(tagImages[i]);
               TextView tagLine = child.findViewById(R.id.tvTileTagLine);
               tagLine.setText(tagLines[i]);
               // A background alpha of 0.6 marks a tile that is not current; transitions set it
               // back to 1 when a tile becomes current.
               ivBackground.setAlpha(.6f);
               // Insertion order sets the child index that onClick, expandView and the scroll
               // methods use to find neighbouring tiles.
               tilesContainer.addView(child);
           }

        }

        //default states
        HelperView.setPrecedingView(null);
        // Starting state: tile 0 is current, there is no preceding tile and tile 1 follows. This
        // must run after the tiles are added, because getChildAt returns null for indexes with no
        // child.
        HelperView.setCurrentView(tilesContainer.getChildAt(0));
        // Tile 0 was never dimmed in the loop; this sets its alpha to 1 through the shared state.
        HelperView.getCurrentView().findViewById(R.id.ivBackground).setAlpha(1);
        HelperView.setFollowingView(tilesContainer.getChildAt(1));
    }


    @Override
    public void onClick(View v) {

        // Views whose tag lacks "tile" are ignored; every tile built in addTilesToContainer
        // carries the prefix.
        if(v.getTag().toString().contains("tile")){
            //if tile not expanded then expand it else move to corresponding Activity
            if (v.getLayoutParams().height != firstChildHeight){
                // A tap on a collapsed tile, or on one still mid-animation with an intermediate
                // height, expands it instead of opening anything.
                expandView(v);
            }else{
                // The child index picks the "parent" extra for MainActivity, following index % 4:
                // for example tile 6 sends 2 and tile 13 sends 1, matching the four repeated
                // sections.
                switch (tilesContainer.indexOfChild(v)){
                    case 0:
                        if(tilesContainer.getChildAt(0).getLayoutParams().height != firstChildHeight){
                            downToUpScroll(HelperView.getCurrentView(), HelperView.getFollowingView());
                        }else {

                            isFragmentOpened = true;
                            // MainActivity is started with an explicit class and the section
                            // number in the "parent" extra.
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 0));
                        }
                        break;
                    case 1:
                        if(tilesContainer.getChildAt(1).getLayoutParams().height != firstChildHeight){
                            downToUpScroll(HelperView.getCurrentView(),HelperView.getFollowingView());
                        }else {
                            isFragmentOpened = true;
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 1));
                        }
                        break;
                    case 2:
                        if(tilesContainer.getChildAt(2).getLayoutParams().height != firstChildHeight){
                            downToUpScroll(HelperView.getCurrentView(),HelperView.getFollowingView());
                        }else {
                            isFragmentOpened = true;
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 2));
                        }
                        break;
                    case 3:
                        if(tilesContainer.getChildAt(3).getLayoutParams().height != firstChildHeight) {
                            downToUpScroll(HelperView.getCurrentView(), HelperView.getFollowingView());
                        }else{
                            isFragmentOpened = true;
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 3));
                        }
                        break;
                    // From index 4 the extra starts again at 0, the same four-step repeat used by
                    // the tile arrays.
                    case 4:
                        if(tilesContainer.getChildAt(4).getLayoutParams().height != firstChildHeight){
                            downToUpScroll(HelperView.getCurrentView(),HelperView.getFollowingView());
                        }else {
                            isFragmentOpened = true;
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 0));
                        }
                        break;
                    case 5:
                        if(tilesContainer.getChildAt(5).getLayoutParams().height != firstChildHeight){
                            downToUpScroll(HelperView.getCurrentView(),HelperView.getFollowingView());
                        }else {
                            isFragmentOpened = true;
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 1));
                        }
                        break;
                    case 6:
                        if(tilesContainer.getChildAt(6).getLayoutParams().height != firstChildHeight){
                            downToUpScroll(HelperView.getCurrentView(),HelperView.getFollowingView());
                        }else {
                            isFragmentOpened = true;
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 2));
                        }
                        break;
                    case 7:
                        if(tilesContainer.getChildAt(7).getLayoutParams().height != firstChildHeight) {
                            downToUpScroll(HelperView.getCurrentView(), HelperView.getFollowingView());
                        }else{
                            isFragmentOpened = true;
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 3));
                        }
                        break;
                    case 8:
                        if(tilesContainer.getChildAt(8).getLayoutParams().height != firstChildHeight){
                            downToUpScroll(HelperView.getCurrentView(),HelperView.getFollowingView());
                        }else {
                            isFragmentOpened = true;
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 0));
                        }
                        break;
                    case 9:
                        if(tilesContainer.getChildAt(9).getLayoutParams().height != firstChildHeight){
                            downToUpScroll(HelperView.getCurrentView(),HelperView.getFollowingView());
                        }else {
                            isFragmentOpened = true;
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 1));
                        }
                        break;
                    case 10:
                        if(tilesContainer.getChildAt(10).getLayoutParams().height != firstChildHeight){
                            downToUpScroll(HelperView.getCurrentView(),HelperView.getFollowingView());
                        }else {
                            isFragmentOpened = true;
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 2));
                        }
                        break;
                    case 11:
                        if(tilesContainer.getChildAt(11).getLayoutParams().height != firstChildHeight) {
                            downToUpScroll(HelperView.getCurrentView(), HelperView.getFollowingView());
                        }else{
                            isFragmentOpened = true;
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 3));
                        }
                        break;
                    case 12:
                        if(tilesContainer.getChildAt(12).getLayoutParams().height != firstChildHeight){
                            downToUpScroll(HelperView.getCurrentView(),HelperView.getFollowingView());
                        }else {
                            isFragmentOpened = true;
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 0));
                        }
                        break;
                    case 13:
                        if(tilesContainer.getChildAt(13).getLayoutParams().height != firstChildHeight){
                            downToUpScroll(HelperView.getCurrentView(),HelperView.getFollowingView());
                        }else {
                            isFragmentOpened = true;
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 1));
                        }
                        break;
                    case 14:
                        if(tilesContainer.getChildAt(14).getLayoutParams().height != firstChildHeight){
                            downToUpScroll(HelperView.getCurrentView(),HelperView.getFollowingView());
                        }else {
                            isFragmentOpened = true;
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 2));
                        }
                        break;
                    case 15:
                        if(tilesContainer.getChildAt(15).getLayoutParams().height != firstChildHeight) {
                            downToUpScroll(HelperView.getCurrentView(), HelperView.getFollowingView());
                        }else{
                            isFragmentOpened = true;
                            startActivity(new Intent().setClass(this, MainActivity.class).putExtra("parent", 3));
                        }
                        break;
                    default:
                        break;
                }
            }


        }
    }

    /**
     * Animates the scroll from the current offset to v's top and v's height up to
     * firstChildHeight, both over 300 ms and started together. It does not consult toAnimate and
     * does not resize the previously current tile; it only rewrites the HelperView state around v.
     */
    public void expandView(final View v){

        // v.getTop() is read once, when the animator is built.
        ValueAnimator scrollAnimator = ValueAnimator.ofInt(mainScrollView.getScrollY(), v.getTop());
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                mainScrollView.scrollTo(0, val);
            }
        });
        scrollAnimator.setDuration(ANIMATION_DURATION);

        // Starts from the last laid-out height, for example 320 px, and grows to 1152 px on a 1920
        // px screen.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(v.getHeight(), firstChildHeight);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                // The height is resized by writing the layout params and requesting layout on
                // every frame. The last value equals firstChildHeight exactly, which onClick
                // relies on to treat the tile as expanded.
                v.getLayoutParams().height = val;
                v.requestLayout();
            }
        });
        heightAnimator.setDuration(ANIMATION_DURATION);

        scrollAnimator.start();
        heightAnimator.start();

        // For tile 0 the preceding view keeps whatever value it already had.
        if(tilesContainer.indexOfChild(v)!=0){
            HelperView.setPrecedingView(tilesContainer.getChildAt(tilesContainer.indexOfChild(v)-1));
        }

        HelperView.setCurrentView(v);
        // getChildAt returns null past the last child, so the following view is null for tile 15;
        // onFling checks for null before using it.
        HelperView.setFollowingView(tilesContainer.getChildAt(tilesContainer.indexOfChild(v)+1));

        HelperView.getCurrentView().findViewById(R.id.ivBackground).setAlpha(1);

        // Only tiles 0 to 2 dim their following tile here. For tile 15, whose following view is
        // null, this call is skipped.
        if(tilesContainer.indexOfChild(v) < 3)
            HelperView.getFollowingView().findViewById(R.id.ivBackground).setAlpha(.6f);

    }

    @Override
    public boolean onDown(MotionEvent e) {
        // dispatchTouchEvent ignores the detector's result, so the return values of these gesture
        // callbacks have no effect there.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Upward swipe: the finger ends more than 50 px above where it started and moves faster
        // than 200 px/s. For example, down at y = 900 and up at y = 780 with velocityY = -1200
        // gives 120 > 50 and 1200 > 200, so the view advances to the following tile.
        if(e1.getY()-e2.getY()>50 && Math.abs(velocityY)>200) {
            if (HelperView.getFollowingView() != null)
                downToUpScroll(HelperView.getCurrentView(), HelperView.getFollowingView());
            return true;
        }
        // Downward swipe with the same thresholds goes back to the preceding tile, if there is
        // one.
        if(e2.getY()-e1.getY()>50 && Math.abs(velocityY)>200){
            if(HelperView.getPrecedingView()!= null)
                upToDownScroll(HelperView.getPrecedingView(), HelperView.getCurrentView());
            return true;
        }
        return true;
    }


    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // Drags that do not end in a fling do nothing; only onFling moves between tiles.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Scrolls back to scrollTo and shrinks itemToShrink to default height. scrollTo becomes current
     * and itemToShrink becomes following. scrollTo's height itself is not animated.
     */
    public void upToDownScroll(final View scrollTo, final View itemToShrink){

        // Clearing the flag first makes any second fling during the 300 ms animation do nothing.
        if(toAnimate) {
            toAnimate = false;
            // Nothing moves when itemToShrink is the first tile.
            if(tilesContainer.indexOfChild(itemToShrink)!=0) {

                // The scroll target is scrollTo's top, read before the shrink starts; scrollTo
                // lies above itemToShrink, so the shrink does not move it.
                ValueAnimator scrollAnimator = ValueAnimator.ofInt(mainScrollView.getScrollY(), scrollTo.getTop());
                scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int val = (Integer) valueAnimator.getAnimatedValue();
                        mainScrollView.scrollTo(0, val);
                    }
                });
                scrollAnimator.setDuration(ANIMATION_DURATION);


                // Shrinks from the layout params height, the value the height animators write,
                // rather than the measured height.
                ValueAnimator heightAnimator = ValueAnimator.ofInt(itemToShrink.getLayoutParams().height, defaultChildHeight);
                heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int val = (Integer) valueAnimator.getAnimatedValue();
                        itemToShrink.getLayoutParams().height = val;
                        itemToShrink.requestLayout();
                    }
                });
                heightAnimator.setDuration(ANIMATION_DURATION);

                scrollAnimator.start();
                heightAnimator.start();


                // The shared state changes right away, not when the animation ends, so a tap
                // during the animation already sees the new current tile.
                HelperView.setCurrentView(scrollTo);
                // When scrollTo is tile 0, getChildAt(-1) returns null, so the preceding view
                // becomes null and a later downward fling is ignored.
                HelperView.setPrecedingView(tilesContainer.getChildAt(tilesContainer.indexOfChild(scrollTo) - 1));
                HelperView.setFollowingView(itemToShrink);

                HelperView.getCurrentView().findViewById(R.id.ivBackground).setAlpha(1);
                // The tile being left is dimmed back to 0.6.
                HelperView.getFollowingView().findViewById(R.id.ivBackground).setAlpha(.6f);

                // Only the scroll animator carries this listener; both animators have the same
                // duration. In ValueAnimator a cancel also leads to onAnimationEnd, so toAnimate
                // is set back either way.
                scrollAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        toAnimate = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        toAnimate = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }

    }

    /**
     * Scrolls to itemToExpand and animates its height from its measured value to firstChildHeight.
     * itemToExpand becomes current and toScroll becomes preceding. toScroll's height and opacity
     * are left unchanged.
     */
    public void downToUpScroll(final View toScroll, final View itemToExpand){
        // Same one-at-a-time guard as upToDownScroll: the flag is cleared before anything moves.
        if(toAnimate) {
            toAnimate = false;
            // itemToExpand.getTop() is read once, before its height starts to change.
            ValueAnimator scrollAnimator = ValueAnimator.ofInt(mainScrollView.getScrollY(), itemToExpand.getTop());
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    mainScrollView.scrollTo(0, val);
                }
            });
            scrollAnimator.setDuration(ANIMATION_DURATION);


            // Grows from the measured height, for example 320 px, to firstChildHeight, for example
            // 1152 px.
            ValueAnimator heightAnimator = ValueAnimator.ofInt(itemToExpand.getHeight(), firstChildHeight);
            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    itemToExpand.getLayoutParams().height = val;
                    itemToExpand.requestLayout();
                }
            });
            heightAnimator.setDuration(ANIMATION_DURATION);

            scrollAnimator.start();
            heightAnimator.start();

            HelperView.setPrecedingView(toScroll);
            HelperView.setCurrentView(itemToExpand);
            // Null once itemToExpand is the last tile, which stops further upward flings in
            // onFling.
            HelperView.setFollowingView(tilesContainer.getChildAt(tilesContainer.indexOfChild(itemToExpand) + 1));

            // Only the new current tile's alpha is raised here; the alpha of the following tile is
            // not changed.
            HelperView.getCurrentView().findViewById(R.id.ivBackground).setAlpha(1);

            // Sets toAnimate back when the scroll animation ends, which lets the next fling run.
            scrollAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    toAnimate = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    toAnimate = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        }



    /**
     * Set to true by onClick just before each MainActivity launch; nothing in this class reads it
     * or clears it.
     */
    boolean isFragmentOpened = false;


}
