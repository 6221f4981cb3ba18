/*
 * Plays a boost sequence in four steps. Tapping the button fades it out, then a frame animation
 * plays on the rocket. The rocket then runs the bottom_top tween, and finally the after-boost view
 * and its text fade in. This activity is the listener for all three tweens, and onAnimationEnd
 * tells them apart by instance, so each stage starts the next one.
 */
package com.yg.mobilecleanmaster;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BoostDoneActivity extends AppCompatActivity implements View.OnClickListener,Animation.AnimationListener 
{
	ImageView rocket;
	Button boost;
	Animation topDown,fade_out,fade_in;
	RelativeLayout afterBoost,main_bg;
	TextView afterBoostText;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boostdone_activity);
		rocket = findViewById(R.id.rocket);
		boost = findViewById(R.id.boost);
		afterBoost = findViewById(R.id.after_boost);
		afterBoostText = findViewById(R.id.after_boost_text);
		main_bg = findViewById(R.id.main_bg);
		
		topDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_top);
		fade_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
		fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
		boost.setOnClickListener(this);
		// These listeners are what let onAnimationEnd drive the next stage; without them the
		// sequence stops after the first animation.
		fade_out.setAnimationListener(this);
		fade_in.setAnimationListener(this);
		topDown.setAnimationListener(this);
	}
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// After super finishes this activity, AppMasterActivity is started and finish is called.
		Intent i=new Intent(getApplicationContext(),AppMasterActivity.class);
		startActivity(i);
		finish();
	}
	@Override
	public void onClick(View v) 
	{
		if(v==boost)
		{
			boost.startAnimation(fade_out);
		}
	}
	@Override
	public void onAnimationStart(Animation animation) 
	{
	}
	@Override
	public void onAnimationEnd(Animation animation) 
	{
		// End of the button fade: this switches the background and starts the rocket frames.
		if(animation==fade_out)
		{
			boost.setVisibility(View.GONE);
			main_bg.setBackgroundResource(R.drawable.rocket_bg);
			// The button is made unclickable as well as hidden, so the sequence cannot be started
			// twice.
			boost.setClickable(false);
			rocket.setVisibility(View.VISIBLE);
			rocketanimation();
			
		}
		
		
		// End of the rocket's bottom_top tween, which is the last step: the rocket is swapped for
		// the after-boost views.
		if (animation == topDown) 
		{
			rocket.setVisibility(View.GONE);
			afterBoost.setVisibility(View.VISIBLE);
			afterBoostText.setVisibility(View.VISIBLE);
			// One fade_in instance is used for both views; its end matches no branch above, so the
			// sequence ends here.
			afterBoost.startAnimation(fade_in);
			afterBoostText.setAnimation(fade_in);

		}
	}
	@Override
	public void onAnimationRepeat(Animation animation) 
	{
		
	}
	public void rocketanimation() 
	{

		// Wraps the frame AnimationDrawable, and the overridden onAnimationFinish carries the
		// chain on to the topDown tween.
		final CustomAnimationDrawableNew cd = new CustomAnimationDrawableNew((AnimationDrawable) getResources().getDrawable(R.drawable.noddycashanimation)) 
		{

			@Override
			void onAnimationFinish()
			{

				// The frame drawable is replaced by a still image before the rocket starts moving.
				rocket.setBackgroundDrawable(getResources().getDrawable(R.mipmap.p7));
				rocket.startAnimation(topDown);
			}
		};
		rocket.setBackgroundDrawable(cd);
		cd.start();

	}
}
