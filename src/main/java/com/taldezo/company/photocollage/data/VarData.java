/*
 * Holds app-wide static settings and a helper that plays one of four slide animations on a view.
 */
package com.taldezo.company.photocollage.data;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.taldezo.company.photocollage.R;

public class VarData {
    public static String DefaultFolderName = "/PhotoCollagePic";
    public static int valueFrame = 0;

    public static void slideView(Context context, final View view, final int isOut) {
        Animation anim = null;

        // Codes 0 and 2 pick the slide-out animations, and 1 and 3 the slide-in ones.
        switch (isOut) {
            case 0:
                anim = AnimationUtils.loadAnimation(context, R.anim.slide_out_left);
                break;
            case 1:
                anim = AnimationUtils.loadAnimation(context, R.anim.slide_in);
                break;
            case 2:
                anim = AnimationUtils.loadAnimation(context, R.anim.slide_out_up);
                break;
            case 3:
                anim = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
                break;
        }

        view.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the slide-out codes hide the view, and only once the animation ends, so the
                // view stays visible while it slides. Slide-in codes leave visibility untouched,
                // so the view must already be visible to be seen.
                if ((isOut == 0) || (isOut == 2))
                    view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
