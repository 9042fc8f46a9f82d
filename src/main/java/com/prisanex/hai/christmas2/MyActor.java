/*
 * Draws an animated sprite that walks diagonally up and right, moving a fixed step on each draw
 * call and stopping at an end point. The constructor loads and slices the sheet into a looping
 * animation, then puts the sprite at its start point. Each draw then moves it, picks the frame for
 * the elapsed time and renders it.
 */
package com.prisanex.hai.christmas2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

public class MyActor extends Actor implements Disposable{
	/**
	 * Static, so every instance shares one position, and creating another instance resets it.
	 */
	public static float x,y;
	Texture texture;
	TextureRegion[][] tmp;
	TextureRegion[] walkFrames;
	Animation<TextureRegion> aniOldman;
	TextureRegion currentFrame;
	public float statetime;
	public MyActor(){
		show();
		setIntPosition();
	}
	public void setIntPosition(){
		x= -500*MyGdxGame.spSale;
		y= 400*MyGdxGame.spSale;
	}
	public void setLastPosition(){
		x= 1400*MyGdxGame.spSale;
		y= 1280*MyGdxGame.spSale;
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		statetime+=Gdx.graphics.getDeltaTime();
		update();
		check();
		batch.draw(currentFrame, x, y, 474*MyGdxGame.spSale, 244.5f*MyGdxGame.spSale);
	}
	
	/**
	 * The step is per draw call, not scaled by delta time; from the start point, y reaches its
	 * 1280 cap after 352 calls and x after 760.
	 */
	public void update(){
		x+=2.5f*MyGdxGame.spSale;
		if(x>1400*MyGdxGame.spSale)	{
			x=1400*MyGdxGame.spSale;
		}
		y+=2.5f*MyGdxGame.spSale;
		if(y>1280*MyGdxGame.spSale)	{
			y=1280*MyGdxGame.spSale;
		}
	}
	
	public void check(){
		currentFrame = aniOldman.getKeyFrame(statetime,true);
	}

	public void show() {
		texture=new Texture(new FileReader("data/oldman.png",Wallpaper.mC,Wallpaper.pkName.length()));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		tmp = TextureRegion.split(texture, texture.getWidth()/2, texture.getHeight()/4);
		// Sprite sheet is 2 columns x 4 rows; frames are taken column by column
		walkFrames = new TextureRegion[7];
		walkFrames[0] = tmp[0][0];
		walkFrames[1] = tmp[1][0];
		walkFrames[2] = tmp[2][0];
		walkFrames[3] = tmp[3][0];
		
		walkFrames[4] = tmp[0][1];
		walkFrames[5] = tmp[1][1];
		walkFrames[6] = tmp[2][1];
		
		
		// Seven frames at 0.08 seconds each loop every 0.56 seconds of statetime.
		aniOldman= new Animation<TextureRegion>(0.08f, walkFrames);
	}
	@Override
	public void dispose() {
		texture.dispose();
	}
}
