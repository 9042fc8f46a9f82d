/*
 * Launcher screen showing a three-column grid of thumbnails; tapping one opens its store page by
 * package name, and one button leads to PictureSelect, after an interstitial if one is loaded.
 * onCreate also rebuilds the shared static SoundPool with three sounds keyed 1 to 3 in musicId and
 * starts loading the interstitial. The static getMo methods supply the parts from which this class
 * and Settings assemble the ad app id and unit ids. The grid adapter and the item click handler
 * index the parallel arrays mThumbIds and mName by the same position.
 */
package com.prisanex.hai.christmas2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

public class AppLauncher extends Activity implements View.OnClickListener {
	Button clickedButton;
	/**
	 * Public static, so one pool and one id map exist per process and outlive this activity being
	 * recreated; musicId maps small keys to the sample ids returned by load.
	 */
	public static SoundPool soundPool;
	public static HashMap<Integer, Integer> musicId = new HashMap<Integer, Integer>();
	private AdView adView;
	private InterstitialAd mInterstitial;
	 /**
	  * Store package names, one per grid position; entry i must match the thumbnail at
	  * mThumbIds[i], so both arrays have to be edited together and kept in the same order.
	  */
	 public String[] mName = {"com.example.wallpapers.christmas4","com.example.wallpaper.studioa.S10","com.example.wallpaper.studioa.SeaWave",
	    		"com.example.wallpaper.studioa.Note10", "com.example.wallpaper.studioa.iphone11","com.example.wallpaper.studioa.fireworks1","com.example.wallpaper.studiob.christmas12","com.example.wallpaper.studioc.newyear16"
			,"com.example.wallpaper.studioa.fireworks3","com.example.wallpaper.studiob.snow16","com.example.wallpaper.studioa.snow7","com.example.wallpaper.studioa.snow5","com.example.wallpaper.studioa.snow6"		
			,"com.example.wallpaper.studioc.snow9", "com.example.wallpaper.studioc.snow8"		
			, "com.example.wallpaper.studioa.snow8","com.example.wallpaper.studioc.newyear17","com.example.wallpaper.studioa.fireworks2"	
			, "com.example.wallpaper.studioa.christmas2", "com.example.wallpaper.studioa.christmas1"
			,"com.example.wallpaper.studiob.fireworks6", "com.example.wallpaper.studiob.fireworks5"
			, "com.example.wallpaper.studioa.thunder1", "com.example.wallpaper.studioa.edge3"
			,"com.example.wallpaper.teamc.mapledroplets","com.example.wallpapers.livewallpaper","com.example.wallpaper.studioa.OnePlus7Pro", 
			"com.example.wallpaper.teamc.marquee","com.example.wallpaper.studioa.extreme","com.example.wallpaper.studioa.edge",
			"com.example.wallpaper.teamb.edge2","com.example.wallpaper.teamb.edge1", "com.example.wallpaper.studioa.jesus",
			"com.example.wallpaper.studioa.dinosaur", "com.example.wallpaper.studioa.waterfall", "com.example.wallpapers.hdwallpaper",
			"com.example.wallpaper.studiob.shininglasersparticles", "com.example.wallpaper.studioa.blackhole",
			"com.example.wallpaper.studioc.galaxycluster","com.example.wallpaper.studioa.space","com.example.wallpaper.studioa.shining",
			"com.example.wallpaper.teamc.iPhoneXS",
			"com.example.wallpaper.studioc.blackhole","com.example.wallpaper.studiob.relaxbeach",
			"com.example.wallpaper.studioa.cat","com.example.wallpaper.studioa.aquarium" ,
			"com.example.wallpaper.studioa.edge4", "com.example.wallpaper.studioa.mapledroplets",
			"com.example.wallpaper.studioc.space","com.example.wallpaper.studiob.aquarium","com.example.wallpaper.studiob.galaxyparticle",
			"com.example.wallpaper.studioc.Circuitboard","com.example.wallpaper.studioc.shining",
			"com.example.wallpaper.studioa.star","com.example.wallpaper.studiob.penguin",
			"com.example.wallpaper.studioc.magicink","com.example.wallpaper.studioa.thunder","com.example.wallpaper.studioa.shark",
			"com.example.wallpaper.studioa.money","com.example.wallpaper.studioa.love1",
			"com.example.wallpaper.studioa.iphone","com.example.wallpaper.studioa.love2","com.example.wallpaper.studioa.butterfly",
			"com.example.wallpaper.studioa.sakura","com.example.wallpaper.studioa.fire","com.example.wallpaper.studioa.tower",
			"com.example.wallpaper.studioa.sakura","com.example.wallpaper.studioa.longfo","com.example.wallpaper.studioa.frog",
			"com.example.wallpaper.studioa.ocean","com.example.wallpaper.studioa.ink","com.example.wallpaper.studioa.clownfish",
			"com.example.wallpaper.studioa.dog","com.example.wallpaper.studioa.dolphin","com.example.wallpaper.studioa.earth",
			"com.example.wallpaper.studioa.underwaterworld","com.example.wallpaper.studioc.football",
			"com.example.wallpaper.studioa.football3","com.example.wallpaper.studioa.football2","com.example.wallpaper.studioc.football2",
			"com.example.wallpaper.studioa.football"
	    };
	    /**
	     * Thumbnails in grid order; the length of this array, not of mName, sets the item count
	     * returned by ImageAdapter.getCount.
	     */
	    private Integer[] mThumbIds = {
	 R.drawable.christmas4, R.drawable.s10, R.drawable.seawave, R.drawable.note10, R.drawable.iphone11,
	 R.drawable.fireworks1,R.drawable.zhilinchristmas12, R.drawable.hainewyear16,
	 R.drawable.fireworks3,R.drawable.zhilinsnow16,R.drawable.snow7, R.drawable.snow5, R.drawable.snow6,
	 R.drawable.haisnow9, R.drawable.haisnow8,
	 R.drawable.snow8, R.drawable.hainewyear17,R.drawable.fireworks2,R.drawable.christmas2,R.drawable.christmas1,
	 R.drawable.zhilinfireworks6,R.drawable.zhilinfireworks5,R.drawable.lightning,R.drawable.edge3, R.drawable.haimapledroplets,
	 R.drawable.livewallpaper,R.drawable.oneplus,R.drawable.marquee,R.drawable.extreme,R.drawable.edge,
	 R.drawable.zhilinedge2,R.drawable.zhilinedge, R.drawable.jesus,
	 R.drawable.dinosaur, R.drawable.waterfall, R.drawable.hdwallpaper,R.drawable.shininglasersparticles,
	 R.drawable.blackhole, R.drawable.galaxycluster,
	 R.drawable.space,R.drawable.shining,R.drawable.haiiphone,R.drawable.haiblackhole, R.drawable.zhilinrelaxbeach, R.drawable.cat,
	 R.drawable.aquarium, R.drawable.edge4, R.drawable.mapledroplets, R.drawable.haispace,R.drawable.zhilinaquarium,R.drawable.zhilingalaxyparticle,
	 R.drawable.circuitboard,R.drawable.haishining,R.drawable.star,
	 R.drawable.zhilinpenguin,R.drawable.haimagicink,
	 R.drawable.thunder, R.drawable.shark, R.drawable.money,R.drawable.love1,R.drawable.iphone,R.drawable.love2,
	 R.drawable.butterfly,R.drawable.sakura,R.drawable.fire,R.drawable.tower, R.drawable.sakura,R.drawable.longfo,
	 R.drawable.frog, R.drawable.ocean,R.drawable.ink,R.drawable.clownfish, R.drawable.dog,
	 R.drawable.dolphin, R.drawable.earth,R.drawable.underwaterworld,R.drawable.haifootball,
	 R.drawable.football3, R.drawable.football2,R.drawable.haifootball2,R.drawable.football};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.applauncher);
		GridView gridview = findViewById(R.id.GridView01);
		gridview.setAdapter(new ImageAdapter(this));	
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		        try{
					 Intent intent = new Intent(Intent.ACTION_VIEW,
							       Uri.parse("market://details?id=" + mName[position]));
					      startActivity(intent);
				}catch (Exception e) {
				} 		
			}
		});
		findViewById(R.id.main_setwallpaper).setOnClickListener(this);
		// A pool left over from an earlier onCreate is released first, so its loaded samples are
		// freed before the static field is overwritten.
		if (soundPool != null) {
			soundPool.release();
		}
		soundPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 5); // 第一个参数为同时播放数据，第二个参数为声音类型

		// load returns a sample id at once while decoding continues in the background, so playing
		// one of these keys right after may find the sample not ready.
		musicId.put(1, soundPool.load(this, R.raw.che, 1));
		musicId.put(2,soundPool.load(this, R.raw.dingdong, 1));
		musicId.put(3,soundPool.load(this, R.raw.he, 1));
		
		// The app id comes from getMo(), and the interstitial unit id is
		// getMo1()+getMo2()+getMo4(), the same id Settings builds for its interstitial.
		MobileAds.initialize(this,getMo());
		mInterstitial = new InterstitialAd(this);
	    mInterstitial.setAdUnitId(getMo1()+getMo2()+getMo4());
	    
	    // Begin loading your interstitial.
	    requestNewInterstitial();	    
	    if (mInterstitial.isLoaded()) {
	        mInterstitial.show();
	      }

	}
	private void requestNewInterstitial(){
		mInterstitial.loadAd(new AdRequest.Builder().build());
	}
	/**
	 * Stores the tapped button for beginPlayingGame. With an ad loaded, the ad is shown and
	 * navigation waits until it closes, when a new ad is requested first; without one, navigation
	 * happens at once. Each show installs a fresh listener, replacing the previous one.
	 */
	@Override
	public void onClick(View view) {
		clickedButton = (Button) view;
		if (mInterstitial.isLoaded()) {
	        mInterstitial.show();
	        mInterstitial.setAdListener(new AdListener() {
	  	      @Override
	  	      public void onAdClosed() {
	  	    	requestNewInterstitial();
	  	    	beginPlayingGame();
	  	      }
  	      });
	      } 
	    else
	    {
	    	beginPlayingGame();
	    }
	}

	  /**
	   * Switches on the button saved by onClick; only main_setwallpaper is handled, so any other
	   * id does nothing, and a failure to start PictureSelect is ignored.
	   */
	  protected void beginPlayingGame() {
		  switch (clickedButton.getId()) {
		  case R.id.main_setwallpaper: {
			  
	        try {
	        	Intent intent = new Intent(this, PictureSelect.class);
	       		startActivity(intent);
	        } catch (Exception e) {
	        }
     
			break;
		}


		}
	  }
	  /**
	   * Each getMo method returns a new String copy of a fixed literal; callers join getMo1,
	   * getMo2 and then getMo3 or getMo4 into unit ids, so changing one part changes every id
	   * built from it.
	   */
	  public static String getMo()
	  {
		  return new String("ca-app-pub-0000000000000000~0000000000");
	  }
	  public static String getMo1()
	  {
		  return new String("ca-app-pub-");
	  }
	  public static String getMo2()
	  {
		  return new String("0000000000000000/");
	  }
	  public static String getMo3()
	  {
		  return new String("0000000000");
	  }
	  public static String getMo4()
	  {
		  return new String("1111111111");
	  }
	/**
	 * Inner class so getView can reach mThumbIds and the activity's getResources; getItem returns
	 * null and getItemId returns 0 for every position, so only getCount and getView drive the
	 * grid.
	 */
	public class ImageAdapter extends BaseAdapter {
	    private Context mContext;



	    @Override
	    public int getCount() {
	        return mThumbIds.length;
	    }



		@Override
		public Object getItem(int position) {
			return null;
		}



		@Override
		public long getItemId(int position) {
			return 0;
		}

		public ImageAdapter(Context c) {
	        mContext = c;
	    }
		public View getView1(int ref, View view1, ViewGroup viewgroup)
		{
			return null;	
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			  ImageView imageView;
		    	// Tile width is a third of the screen width minus 5 px, and height keeps a 9:16
		    	// portrait ratio in integer math: on a 1080 px wide screen, 1080/3-5 = 355 and
		    	// 355*16/9 = 631.
		    	DisplayMetrics dm2 = getResources().getDisplayMetrics(); 
		    	int screen_w = dm2.widthPixels;
		    	int widthV = screen_w/3 -5;
		    	int highV = widthV*16/9;
	           
	            // Layout params, crop and padding are set only when a new view is made; a recycled
	            // convertView keeps those settings and just gets the new image.
	            if (convertView == null) {
	                imageView = new ImageView(mContext);
	                imageView.setLayoutParams(new GridView.LayoutParams(widthV,highV));
	                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	                imageView.setPadding(8, 8, 8, 8);
	            }
	            else{
	            	imageView = (ImageView) convertView;
	            }
	            imageView.setImageResource(mThumbIds[position]);
	            return imageView;		
	    	}
		
	}

}
