/*
 * Drives a libGDX live-wallpaper scene. updateTex builds a scene2d Stage holding the background,
 * the ta image, three deng images, optional drifting clouds and several custom actors;
 * setSnowCount builds three pooled snow effects; create also loads a pooled firework effect for
 * touches. Each render draws the stage, pans the scene group by the launcher offset, and draws
 * snow plus a firework at the touch point. Static flags carry rebuild requests: openSetting (set
 * by setOpenSetting, resize and a day/night change in resume) makes the next render rebuild, and
 * openUpdate (set by dispose) makes resume rebuild. Tapping a deng image plays a sound and
 * triggers an actor.
 */
package com.prisanex.hai.christmas2;

import android.util.Log;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class MyGdxGame implements AndroidWallpaperListener, ApplicationListener{
	
	private SpriteBatch spriteBatch;
	private Texture texture;
	private Stage stage;
	private Image image;
	private Image imageDeng1;
	private Image imageDeng2;
	private Image imageTa;
	private Image imageCloud1;
	private Image imageCloud2;
	private Texture textureDeng;
	private Texture textureTa;
	private Texture textureCloud;
	private Windmill windmill_1;
	private Windmill windmill_2;
	private Image imageDeng3;
	
	private  Group		sceneGroup;
	/**
	 * Scale from the background texture to the screen along the fitted axis, set in updateTex and
	 * also applied to the ta, deng and cloud images; public static, so other classes can read it.
	 */
	public static float		spSale = 1;
	private float widthSize =480;
	private float heightSize =800;
	ArrayList<TextureRegion> textureRegions = new ArrayList<TextureRegion>();
	/**
	 * Horizontal wallpaper offset as passed to offsetChange, normally 0 to 1; render multiplies it
	 * by the background's overhang to slide the scene.
	 */
	public static float panOffset = 0;

	ParticleEffect effectSnow1;
	ParticleEffect effectSnow2;
	ParticleEffect effectSnow3;
	ParticleEffect effectHuo;
	ParticleEffect temSnow1;
	ParticleEffect temSnow2;
	ParticleEffect temSnow3;
	ParticleEffect temHuo;
	ArrayList<ParticleEffect> particlelistSnow;
	ArrayList<ParticleEffect> particlelistHuo;
	ParticleEffectPool particlepoolSnow1;
	ParticleEffectPool particlepoolSnow2;
	ParticleEffectPool particlepoolSnow3;
	ParticleEffectPool particlepoolHuo;
	float fpsCounter;

	private float scalecont;
	private MyActor myActor;
	/**
	 * When true, the next render clears it and rebuilds textures, stage and snow; set by
	 * setOpenSetting, resize and resume.
	 */
	static boolean openSetting = false;
	/**
	 * Set by dispose so that the next resume rebuilds the scene through updateTex.
	 */
	static boolean openUpdate = false;
	
	/**
	 * Hours of day (0–23); lastTime is the hour the background was picked for, or the hour of the
	 * last resume check, and is compared with nowTime to detect a day/night crossing.
	 */
	private static int nowTime = 1;
	private static int lastTime = 0;
	
	private int bgID = 1;
	private boolean openMusic = true;
	/**
	 * True for day backgrounds (ids 1–10); clouds are built and shown only when this and portrait
	 * mode both hold.
	 */
	private static boolean openCloud = false;
	
	private MoguActor moguActor;
	
	int snowCount;
	private Car carActor;
	
	
	public static void setOpenSetting(boolean b) {
		Log.e("MyGdxGame", "setOpenSetting");
		openSetting = b;
	}

	@Override
	public void create() {
		spriteBatch = new SpriteBatch();
		
		widthSize = Gdx.graphics.getWidth();
		heightSize = Gdx.graphics.getHeight();
		// Layout positions are written against a 1280-unit reference, so a 1920-pixel-high screen
		// gives 1.5 and the ta image's x of 140 lands at 210. updateTex recomputes this from the
		// width in landscape.
		scalecont = heightSize / 1280;
		
		// Order matters: updateTex sets scalecont for the current orientation before setSnowCount
		// sizes the snow with it.
		updateTex();
		setSnowCount();

		
		effectHuo = new ParticleEffect();
		effectHuo.load( Gdx.files.internal("data/fireworks.p"), Gdx.files.internal("data"));
		// Firework size and speed ranges from the .p file are multiplied by scalecont so they
		// match the screen size.
		effectHuo.getEmitters().get(0).getXScale().setHigh(32 * scalecont, 64 * scalecont);
		effectHuo.getEmitters().get(0).getVelocity().setHigh(20 * scalecont, 60 * scalecont);
		// Pool starting with capacity 1 and holding at most one free firework effect.
		particlepoolHuo = new ParticleEffectPool(effectHuo, 1, 1);
		particlelistHuo = new ArrayList<ParticleEffect>();
		
	}
	/**
	 * Rebuilds the three snow effects. It disposes any previous effects and running instances and
	 * clears their pools, then reads the snow preference and creates a new pool plus one running
	 * instance per effect, each placed at the top centre. It is called from create and from render
	 * when openSetting is set.
	 */
	public void setSnowCount() {
		if (effectSnow1!=null) {
			effectSnow1.dispose();
		}
		if (effectSnow2!=null) {
			effectSnow2.dispose();
		}
		if (effectSnow3!=null) {
			effectSnow3.dispose();
		}
		if (temSnow1!=null) {
			temSnow1.dispose();
		}
		if (temSnow2!=null) {
			temSnow2.dispose();
		}
		if (temSnow3!=null) {
			temSnow3.dispose();
		}
		if (particlepoolSnow1!=null) {
			particlepoolSnow1.clear();
		}
		if (particlepoolSnow2!=null) {
			particlepoolSnow2.clear();
		}
		if (particlepoolSnow3!=null) {
			particlepoolSnow3.clear();
		}
		// Preference "snow" stores the count as a string, default "50"; a non-numeric value makes
		// parseInt throw. Each emitter then keeps between snowCount and 3×snowCount particles,
		// e.g. 50 to 150.
		snowCount = Integer.parseInt(Wallpaper.pref.getString("snow", "50"));

		effectSnow1 = new ParticleEffect();
		effectSnow1.load( Gdx.files.internal("data/snow1.p"), Gdx.files.internal("data"));
		// Size and velocity ranges scale with the screen; e.g. at scalecont 0.5 the high velocity
		// range becomes 15–150.
		effectSnow1.getEmitters().get(0).getXScale().setLow(1 * scalecont, 32 * scalecont);
		effectSnow1.getEmitters().get(0).getXScale().setHigh(56 * scalecont, 56 * scalecont);
		effectSnow1.getEmitters().get(0).getVelocity().setHigh(30 * scalecont, 300 * scalecont);
		effectSnow1.getEmitters().get(0).setMinParticleCount(snowCount);
		effectSnow1.getEmitters().get(0).setMaxParticleCount(snowCount*3);
		particlepoolSnow1 = new ParticleEffectPool(effectSnow1, 5, 10);

		effectSnow2 = new ParticleEffect();
		effectSnow2.load( Gdx.files.internal("data/snow2.p"), Gdx.files.internal("data"));
		effectSnow2.getEmitters().get(0).getXScale().setLow(1 * scalecont, 32 * scalecont);
		effectSnow2.getEmitters().get(0).getXScale().setHigh(56 * scalecont, 56 * scalecont);
		effectSnow2.getEmitters().get(0).getVelocity().setHigh(30 * scalecont, 300 * scalecont);
		effectSnow2.getEmitters().get(0).setMinParticleCount(snowCount);
		effectSnow2.getEmitters().get(0).setMaxParticleCount(snowCount*3);
		particlepoolSnow2 = new ParticleEffectPool(effectSnow2, 5, 10);

		effectSnow3 = new ParticleEffect();
		effectSnow3.load( Gdx.files.internal("data/snow3.p"), Gdx.files.internal("data"));
		effectSnow3.getEmitters().get(0).getXScale().setLow(1 * scalecont, 32 * scalecont);
		effectSnow3.getEmitters().get(0).getXScale().setHigh(56 * scalecont, 56 * scalecont);
		effectSnow3.getEmitters().get(0).getVelocity().setHigh(30 * scalecont, 300 * scalecont);
		effectSnow3.getEmitters().get(0).setMinParticleCount(snowCount);
		effectSnow3.getEmitters().get(0).setMaxParticleCount(snowCount*3);
		particlepoolSnow3 = new ParticleEffectPool(effectSnow3, 5, 10);
		// A fresh list replaces the previous one, so only the three new instances are drawn.
		particlelistSnow = new ArrayList<ParticleEffect>();
		
		temSnow1 = particlepoolSnow1.obtain();
		temSnow1.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight());
		temSnow2 = particlepoolSnow2.obtain();
		temSnow2.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight());
		temSnow3 = particlepoolSnow3.obtain();
		temSnow3.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight());
		particlelistSnow.add(temSnow1);
		particlelistSnow.add(temSnow2);
		particlelistSnow.add(temSnow3);

	}

	/**
	 * Rebuilds the whole scene. It reads the music preference and the chosen background id, loads
	 * the background and overlay textures and sizes them with spSale and scalecont, then recreates
	 * the custom actors and a new Stage and installs the deng tap listeners. It is called from
	 * create, from render on openSetting and from resume on openUpdate.
	 */
	public void updateTex() {
		widthSize = Gdx.graphics.getWidth();
		heightSize = Gdx.graphics.getHeight();
		openMusic = Wallpaper.pref.getBoolean("music", true);
		bgID = PictureSelect.getBgid();
		// A rebuild replaces every texture and the stage, so the previous ones are freed first.
		if (texture!=null) {
			texture.dispose();
		}
		// bgID 0 means a random background chosen by the hour.
		if (bgID == 0) {
			// random background, day or night set depending on the hour

			Calendar c = Calendar.getInstance();
			nowTime = c.get(Calendar.HOUR_OF_DAY);
			lastTime = nowTime;

			// Hours 6 through 18 count as day.
			if(18>=nowTime&&nowTime >= 6){

				int max=10,min=1;
				Random ran2 = new Random();
				// nextInt(10) gives 0–9, %10 leaves it unchanged, and +1 gives day ids 1–10.
				int s = ran2.nextInt(max)%(max-min+1) + min;
				texture = new Texture(new FileReader("data/bg" + String.valueOf(s) + ".jpg", Wallpaper.mC,  Wallpaper.pkName.length()));
				openCloud = true;

			}else{

				int max=15,min=11;
				Random ran2 = new Random();
				// nextInt(15) gives 0–14, %5 maps it to 0–4, and +11 gives night ids 11–15.
				int s = ran2.nextInt(max)%(max-min+1) + min;
				texture = new Texture(new FileReader("data/bg" + String.valueOf(s) + ".jpg", Wallpaper.mC,  Wallpaper.pkName.length()));
				openCloud = false;

			}

		}else{
			texture = new Texture(new FileReader("data/bg" + String.valueOf(bgID) + ".jpg", Wallpaper.mC,  Wallpaper.pkName.length()));
			// Ids above 10 are night backgrounds, which get no clouds.
			if(bgID>10){
				openCloud = false;
			}else{
				openCloud = true;
			}

		}

		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		image = new Image(texture);

		image.setPosition(0, 0);

		// Portrait fits the background to the screen height and landscape fits it to the width;
		// e.g. a 1280-high screen with a 1600-high image gives spSale 0.8, and the width is scaled
		// by the same factor so the aspect ratio is kept.
		if (Wallpaper.screenStag) {
			spSale = heightSize / image.getHeight();
			image.setSize(spSale * image.getWidth(), heightSize);

			scalecont = heightSize / 1280;

		} else {
			spSale = widthSize / image.getWidth();
			image.setSize(widthSize, spSale * image.getHeight());

			scalecont = widthSize / 1280;
		}
		// ta.png
		if (textureTa!=null) {
			textureTa.dispose();
		}
		textureTa = new Texture(new FileReader("data/ta.png", Wallpaper.mC,  Wallpaper.pkName.length()));
		textureTa.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		imageTa = new Image(textureTa);
		imageTa.setPosition(140 * scalecont, 320 * scalecont);

		// deng
		if (!textureRegions.isEmpty()) {
			for (TextureRegion temTexRe : textureRegions) {
				temTexRe.getTexture().dispose();
			}
			textureRegions.clear();
		}

		for (int i = 0; i < 3; i++) {
			textureDeng = new Texture(new FileReader("data/deng" + String.valueOf(i + 1) + ".png", Wallpaper.mC,  Wallpaper.pkName.length()));
			textureDeng.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			TextureRegion temTexRe = new TextureRegion(textureDeng);
			textureRegions.add(temTexRe);
		}
		imageDeng1 = new Image(textureRegions.get(0));
		imageDeng1.setPosition(200 * scalecont, 160 * scalecont);
		imageDeng2 = new Image(textureRegions.get(1));
		imageDeng2.setPosition(960 * scalecont, 354 * scalecont);
		imageDeng3 = new Image(textureRegions.get(2));
		imageDeng3.setPosition(533 * scalecont, 210 * scalecont);

		// Overlays take the background's scale so they stay lined up with it.
		imageTa.setSize(spSale * imageTa.getWidth(), spSale * imageTa.getHeight());
		imageDeng1.setSize(spSale * imageDeng1.getWidth(), spSale * imageDeng1.getHeight());
		imageDeng2.setSize(spSale * imageDeng2.getWidth(), spSale * imageDeng2.getHeight());
		imageDeng3.setSize(spSale * imageDeng3.getWidth(), spSale * imageDeng3.getHeight());

		// deng1 blinks on a 0.2 s cycle, while deng2 and deng3 pulse on a 2 s cycle.
		RepeatAction alphaR1 = Actions.forever(Actions.sequence(Actions.fadeOut(0.1f), Actions.fadeIn(0.1f)));
		imageDeng1.addAction(alphaR1);
		RepeatAction alphaR2 = Actions.forever(Actions.sequence(Actions.fadeOut(1f), Actions.fadeIn(1f)));
		imageDeng2.addAction(alphaR2);
		RepeatAction alphaR3 = Actions.forever(Actions.sequence(Actions.fadeOut(1f), Actions.fadeIn(1f)));
		imageDeng3.addAction(alphaR3);
		if (openCloud&&Wallpaper.screenStag) {
			for (int i = 0; i < 2; i++) {
				textureCloud = new Texture(new FileReader("data/cloud" + String.valueOf(i + 1) + ".png", Wallpaper.mC,  Wallpaper.pkName.length()));
				textureCloud.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				TextureRegion temTexRe = new TextureRegion(textureCloud);
				textureRegions.add(temTexRe);
			}
			imageCloud1 = new Image(textureRegions.get(3));
			// Clouds start off-screen to the left, placed below the top edge by two and three of
			// their own heights.
			imageCloud1.setPosition(-imageCloud1.getWidth(), heightSize - 2 * imageCloud1.getHeight());
			imageCloud2 = new Image(textureRegions.get(4));
			imageCloud2.setPosition(-3 * imageCloud2.getWidth(), heightSize - 3 * imageCloud2.getHeight());
			imageCloud1.setSize(spSale * imageCloud1.getWidth(), spSale * imageCloud1.getHeight());
			imageCloud2.setSize(spSale * imageCloud2.getWidth(), spSale * imageCloud2.getHeight());
			Action endAction1 = Actions.run(new Runnable() {
				public void run () {imageCloud1.setPosition(-imageCloud1.getWidth(), heightSize - 2*imageCloud1.getHeight());}
			});

			Action endAction2 = Actions.run(new Runnable() {
				public void run () {imageCloud2.setPosition(-3*imageCloud2.getWidth(), heightSize - 3 * imageCloud2.getHeight());}
			});

			// Each cloud moves to the background's right edge in 40 s or 50 s, and then the run
			// action puts it back at its start; repeat(-1) loops forever.
			SequenceAction move1 = Actions.sequence(Actions.moveTo(image.getWidth(), heightSize - 2 * imageCloud1.getHeight(), 40), endAction1);
			SequenceAction move2 = Actions.sequence(Actions.moveTo( image.getWidth(), heightSize - 3 * imageCloud2.getHeight(), 50), endAction2);
			RepeatAction repeatAction1 = Actions.repeat(-1, move1);
			RepeatAction repeatAction2 = Actions.repeat(-1, move2);
			imageCloud1.addAction(repeatAction1);
			imageCloud2.addAction(repeatAction2);
		}

		// All five actors are created together, so a non-null myActor means the other four exist
		// too.
		if (myActor!=null) {
			myActor.dispose();
			moguActor.dispose();
			carActor.dispose();
			windmill_1.dispose();
			windmill_2.dispose();
		}
		myActor = new MyActor();
		myActor.setLastPosition();
		moguActor = new MoguActor();
		moguActor.setLastPosition();
		carActor = new Car();
		carActor.setLastPosition();
		windmill_1 = new Windmill();
		windmill_2 = new Windmill();
		windmill_1.initResource(190 * scalecont, 505 * scalecont, 1);
		windmill_2.initResource(120 * scalecont, 380 * scalecont, 0.5f);

		sceneGroup = new Group();
		sceneGroup.setPosition(0, 0);

		if (stage!=null) {
			stage.dispose();
		}
		// The new stage becomes the input processor, so the deng listeners receive taps.
		stage = new Stage();
		Gdx.input.setInputProcessor(stage);

		// Add order sets draw order: the background is drawn first, then clouds, actors, ta and
		// windmills, with the deng images on top where they catch taps.
		sceneGroup.addActor(image);
		if (openCloud&&Wallpaper.screenStag) {
			sceneGroup.addActor(imageCloud1);
			sceneGroup.addActor(imageCloud2);
		}
		sceneGroup.addActor(myActor);
		sceneGroup.addActor(moguActor);
		sceneGroup.addActor(carActor);
		sceneGroup.addActor(windmill_1);
		sceneGroup.addActor(imageTa);
		sceneGroup.addActor(windmill_2);

		sceneGroup.addActor(imageDeng1);
		sceneGroup.addActor(imageDeng2);
		sceneGroup.addActor(imageDeng3);

		stage.addActor(sceneGroup);

		// Tapping deng1 triggers myActor. With music on, autoPause pauses the active streams and
		// then sound index 3 plays once at full volume; the other two deng images do the same with
		// indexes 1 and 2.
		imageDeng1.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				myActor.setIntPosition();
				if (openMusic) {
					AppLauncher.soundPool.autoPause();
					AppLauncher.soundPool.play(AppLauncher.musicId.get(3), 1, 1, 0, 0, 1);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});

		imageDeng2.addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (openMusic) {
					AppLauncher.soundPool.autoPause();
					AppLauncher.soundPool.play(AppLauncher.musicId.get(1), 1, 1, 0, 0, 1);
				}
				carActor.setIntPosition();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		imageDeng3.addListener(new ClickListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (openMusic) {
					AppLauncher.soundPool.autoPause();
					AppLauncher.soundPool.play(AppLauncher.musicId.get(2), 1, 1, 0, 0, 1);
				}
				moguActor.setIntPosition();
				super.touchUp(event, x, y, pointer, button);
			}
		});

	}

	@Override
	public void dispose() {
		Log.e("MyGdxGame","dispose");
		if (texture!=null) {
			texture.dispose();
		}
		if (textureDeng!=null) {
			textureDeng.dispose();
		}
		if (textureTa!=null) {
			textureTa.dispose();
		}
		if (textureCloud!=null) {
			textureCloud.dispose();
		}
		if (stage!=null) {
			stage.dispose();
		}
		if (spriteBatch!=null) {
			spriteBatch.dispose();
		}
		if (effectSnow1!=null) {
			effectSnow1.dispose();
		}
		if (effectSnow2!=null) {
			effectSnow2.dispose();
		}
		if (effectSnow3!=null) {
			effectSnow3.dispose();
		}
		if (effectHuo!=null) {
			effectHuo.dispose();
		}
		if (temHuo!=null) {
			temHuo.dispose();
		}
		if (temSnow1!=null) {
			temSnow1.dispose();
		}
		if (temSnow2!=null) {
			temSnow2.dispose();
		}
		if (temSnow3!=null) {
			temSnow3.dispose();
		}
		if (particlepoolHuo!=null) {
			particlepoolHuo.clear();
		}
		if (particlepoolSnow1!=null) {
			particlepoolSnow1.clear();
		}
		if (particlepoolSnow2!=null) {
			particlepoolSnow2.clear();
		}
		if (particlepoolSnow3!=null) {
			particlepoolSnow3.clear();
		}
		openUpdate = true;
	}

	@Override
	public void render() {
		// The rebuild runs inside render, on the GL thread, and the flag is cleared first so each
		// request rebuilds once.
		if (openSetting) {
			openSetting = false;

			Log.e("MyGdxGame", "render");
			updateTex();
			setSnowCount();
		}

		// The batch projection is reset to pixel coordinates each frame, so particle positions
		// match screen pixels.
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		
		// Any exception from the stage is caught and ignored, so the particle pass still runs.
		try {
			widthSize = Gdx.graphics.getWidth();
			heightSize = Gdx.graphics.getHeight();
			
			stage.act();
			stage.draw();
			// Slides the scene left by panOffset times the background's overhang; e.g. a 1600-wide
			// image on a 720 screen at offset 0.5 shifts by −440.
			sceneGroup.setPosition(-panOffset * (image.getWidth() - widthSize), 0);
			
		} catch (Exception e) {
		}
		
		

		try {
			// While the screen is touched, a firework is obtained and placed at the touch point; Y
			// is flipped because input Y grows downward while drawing Y grows upward.
			if (Gdx.input.isTouched()) {
				temHuo = particlepoolHuo.obtain();
				temHuo.setPosition(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY());
				particlelistHuo.add(temHuo);
			}

			spriteBatch.begin();
			for (int i = 0; i < particlelistSnow.size(); i++) {
				particlelistSnow.get(i).draw(spriteBatch, Gdx.graphics.getDeltaTime());
			}

			for (int i = 0; i < particlelistHuo.size(); i++) {
				particlelistHuo.get(i).draw(spriteBatch, Gdx.graphics.getDeltaTime());
			}

			spriteBatch.end();

			// Snow effects that have finished are dropped from the list.
			for (int i = 0; i < particlelistSnow.size(); i++) {
				ParticleEffect temparticle_snow = particlelistSnow.get(i);
				if (temparticle_snow.isComplete()) {
					particlelistSnow.remove(i);
				}
			}

			// Once the touch ends, firework effects are taken off the list.
			for (int i = 0; i < particlelistHuo.size		(); i++) {
				if (!Gdx.input.isTouched()) {
					particlelistHuo.remove(i);
				}
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void resize(int width, int height) {
		openSetting = true;
	}

	@Override
	public void pause() {
		if (openMusic) {
			AppLauncher.soundPool.autoPause();
			AppLauncher.soundPool.stop(AppLauncher.musicId.get(1));
			AppLauncher.soundPool.stop(AppLauncher.musicId.get(2));
			AppLauncher.soundPool.stop(AppLauncher.musicId.get(3));
		}
				
	}

	@Override
	public void resume() {
		// Day/night switching applies only to the random background (bgID 0). lastTime is the hour
		// the background was chosen for, or of the last resume.
		if (bgID==0) {
			Calendar c = Calendar.getInstance();
			nowTime = c.get(Calendar.HOUR_OF_DAY);

			// reload when switching between day and night
			if(18<nowTime||nowTime <6){
				if(5<lastTime && lastTime<19){
					openSetting = true;
				}
			}
			// The reverse case: now is day and the last check was night.
			if(5<nowTime && nowTime <19){
				if(18<lastTime||lastTime <6){
					openSetting = true;
				}
			}

			lastTime = nowTime;
		}

		// After dispose, the scene is rebuilt on resume.
		if (openUpdate) {
			openUpdate = false;
			updateTex();
		}
	}

	public boolean needsGL20() {
		return false;
	}

	@Override
	public void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
		// Stores the horizontal offset for the pan in render.
		panOffset = xOffset;
	}

	@Override
	public void previewStateChange(boolean isPreview) {

	}

	@Override
	public void iconDropped(int x, int y) {

	}
}
