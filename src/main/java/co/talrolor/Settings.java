/*
 * Settings screen built from the settings preference XML, with a medium-rectangle banner in the
 * admob layout and an interstitial ad that is reloaded after each close. Preference clicks flow
 * into onPreferenceTreeClick, which logs an analytics event and starts a view, share or e-mail
 * intent according to the key. The snow preference and the back key each toggle their own flag in
 * the "Admob" shared preferences, so the interstitial is shown on every second use. Resume and
 * pause are forwarded to the banner and to analytics, and each pause also calls
 * MyGdxGame.setOpenSetting(true).
 */
package co.talrolor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.umeng.analytics.MobclickAgent;
import com.prisanex.hai.christmas2.AppLauncher;
import com.prisanex.hai.christmas2.MyGdxGame;
import com.prisanex.hai.christmas2.R;
import com.prisanex.hai.christmas2.ToastAdListener;

public class Settings extends PreferenceActivity implements
        Preference.OnPreferenceClickListener ,  Preference.OnPreferenceChangeListener
{
	static ListPreference localListPreference;
	private Preference moreapp_preference;
	private Preference shareapp_preference;
	private Preference rate_preference;
	protected static SharedPreferences pref;
	private InterstitialAd mInterstitial;
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The findPreference lookups below need this XML to define more_app, share_app and rate; a
		// missing key yields null and the listener registration then throws.
		addPreferencesFromResource(R.xml.settings);

		this.moreapp_preference = findPreference("more_app");
		
		this.shareapp_preference = findPreference("share_app");
		
		this.rate_preference = findPreference("rate");

		// Since onPreferenceClick returns false, each click on these preferences still reaches
		// onPreferenceTreeClick, where the real handling happens.
		this.moreapp_preference.setOnPreferenceClickListener(this);
		
		this.shareapp_preference.setOnPreferenceClickListener(this);

		this.rate_preference.setOnPreferenceClickListener(this);
		// This layout replaces the default list layout, so it must still hold the list view the
		// preferences are shown in and supplies adViewLayout for the banner.
		setContentView(R.layout.admob);
		
		MobileAds.initialize(this,AppLauncher.getMo());
	    // Create an ad.
	    adView = new AdView(this);
	    // The banner unit id is getMo1()+getMo2()+getMo3(); the interstitial below uses the same
	    // first two parts with getMo4() as the last.
	    adView.setAdUnitId(AppLauncher.getMo1()+AppLauncher.getMo2()+AppLauncher.getMo3());
	    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
	    
	    
	    // Add the AdView to the view hierarchy.
	    LinearLayout layout = findViewById(R.id.adViewLayout);
	    layout.addView(adView);

	    // Create an ad request.
	    AdRequest adRequest = new AdRequest.Builder()
	        .build();
	    
	 // Start loading the ad in the background.
	    adView.loadAd(adRequest);
	  	    
	    // Create the interstitial and set the adUnitId.
	    mInterstitial = new InterstitialAd(this);
	    mInterstitial.setAdUnitId(AppLauncher.getMo1()+AppLauncher.getMo2()+AppLauncher.getMo4());
	    // Request an ad.
	    mInterstitial.loadAd(new AdRequest.Builder().build());
	    // Set the ad listener.
	    mInterstitial.setAdListener(new ToastAdListener(this) {
	      @Override
	      public void onAdClosed() {
	    	  requestNewInterstitial(); 
	      }
	    });
	}
	/**
	 * Builds a request carrying a test device id and loads it into the same InterstitialAd; it is
	 * only called from the close listener, so the first load in onCreate goes out without that id.
	 */
	private void requestNewInterstitial(){
		AdRequest adRequest = new AdRequest.Builder()
    	.addTestDevice("YOUR_DEVICE_HASH")
    	.build();

    mInterstitial.loadAd(adRequest);
	}
	@Override
	protected void onResume() {
		
		super.onResume();
		// Resumes the banner that onPause paused and reports the session resume to analytics.
		MobclickAgent.onResume(this);
		adView.resume();
	}
	@Override
    public void onPause() {
        adView.pause();
        super.onPause();
        MobclickAgent.onPause(this);
        // Runs on every pause, including when back finishes this screen, so MyGdxGame is told each
        // time that settings were open.
        MyGdxGame.setOpenSetting(true);
     }
	@Override
  	protected void onDestroy() {
	      adView.destroy();
		super.onDestroy();

	}
	
	 /**
	  * Fills the static pref with the default shared preferences on first call; because the field
	  * is static, later instances reuse that same object.
	  */
	 public SharedPreferences getPreferences()
	  {
	    if (pref == null) {
	      pref = PreferenceManager.getDefaultSharedPreferences(this);
	    }
	    return pref;
	  }
	 public boolean onPreferenceChange(Preference preference, Object newValue)
	  {
	    return true;
	  }

	 public boolean onPreferenceClick(Preference preference)
	  {
	    return false;
	  }


	  /**
	   * Each key branch logs an analytics event and wraps its work in a try, so failures such as
	   * no app handling the intent are ignored; false is returned for every key.
	   */
	  @SuppressWarnings("deprecation")
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference)
	  {
	    if (preference.getKey().equals("snow")) {
	    	 try{
	    		 MobclickAgent.onEvent(this, "snow");
	    			SharedPreferences shared = getSharedPreferences("Admob",Context.MODE_APPEND);
	    			SharedPreferences.Editor editor = shared.edit();
	    					
	    			// Trace: with nothing stored, the first snow click reads false and only stores
	    			// true; the second reads true, stores false and shows the interstitial, so the
	    			// ad comes on every second click.
	    			boolean adsnow = shared.getBoolean("Adsnow", false);
	    			if(adsnow)
	    			{
	    				editor.putBoolean("Adsnow", false);
	    				editor.commit();
	    				mInterstitial.show();
	    			}
	    			else
	    			{
	    				editor.putBoolean("Adsnow", true);
	    				editor.commit();
	    				
	    			}
        }catch(Exception e)
      {
      }
	    }
	    
	    if (preference.getKey().equals("more_app")) {
	        try{
	        	 MobclickAgent.onEvent(this, "Settings_more");
	          // The developer_name string is parsed as a URI for ACTION_VIEW; if no installed app
	          // can open it, startActivity throws and the catch drops it.
	          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString
	        		  (R.string.developer_name)));
	          startActivity(intent);
	        }
	          catch(Exception e)
	        {
	        }
	      }
	    if (preference.getKey().equals("share_app")) {
	        try{
	        	 MobclickAgent.onEvent(this, "Settings_share");
	          // ACTION_SEND with type text/plain and no chooser, so the system picks or asks for
	          // the target app; subject and body come from string resources.
	          Intent intent = new Intent(Intent.ACTION_SEND);
	          intent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString
	        		  (R.string.setting_subject));
	          intent.putExtra(Intent.EXTRA_TEXT, getResources().getString
	        		  (R.string.setting_extratext));
	          intent.setType("text/plain");
	          startActivity(intent);
	        }
	          catch(Exception e)
	        {
	        }
	      }
	    if (preference.getKey().equals("rate")) {
	        try{
	        	 MobclickAgent.onEvent(this, "Settings_rate");
	          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString
	        		  (R.string.setting_extratext)));
	          startActivity(intent);
	        }catch(Exception e)
	        {
	        }
	      }
	    if (preference.getKey().equals("feedback")) {
	        try{
	        	 MobclickAgent.onEvent(this, "Settings_fb");
	          Intent intent = new Intent(Intent.ACTION_SEND);
	          // EXTRA_EMAIL expects a String array of recipients, here only the fb_email address,
	          // with the app name as the subject.
	          intent.putExtra(Intent.EXTRA_EMAIL, new String[] { getResources().getString
	        		  (R.string.fb_email) });
	          intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString
	        		  (R.string.app_name) );
	          intent.setType("text/plain");
	          startActivity(intent);
	        }
	          catch(Exception e)
	        {
	        }
	      }
	    return false;
	  }

	
	
	@SuppressWarnings("deprecation")
	public void onBackPressed()
	{
		SharedPreferences shared = getSharedPreferences("Admob",Context.MODE_APPEND);
		SharedPreferences.Editor editor = shared.edit();
				
		// Back uses its own Ads flag, defaulting to true: the first back shows the interstitial
		// and stores false, the next only stores true, and so on; finish() runs in both cases
		// right after.
		boolean ads = shared.getBoolean("Ads", true);
		if(ads)
		{
			editor.putBoolean("Ads", false);
			editor.commit();
			mInterstitial.show();
		}
		else
		{
			editor.putBoolean("Ads", true);
			editor.commit();
			
		}
		finish();
	}

	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Before ECLAIR the framework does not route back presses to onBackPressed, so a first,
		// non-repeated back press calls it directly; the key is then still passed to super.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR)
		{
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
			{
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	public static int saveColor;

	
}
