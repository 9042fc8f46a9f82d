/*
 * Actor that draws one car image and slides it left by a fixed step on every draw call until it
 * parks fully left of x=0. Its texture is read from an asset through FileReader, and dispose()
 * frees that texture.
 */
package com.prisanex.hai.christmas2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.Disposable;

public class Car extends Actor implements Disposable {
	Texture texCar;
	float x = 0;
	float y = 0;
	public float statetime;
	TextureRegion currentFrame;
	RepeatAction repeatAction = null;	

	public Car() {	
		initResource();
		setIntPosition();
		y = 45 * MyGdxGame.spSale;
	}

	public void setIntPosition() {
		x = 1280 * MyGdxGame.spSale;
	}

	public void setLastPosition() {
		x = -200 * MyGdxGame.spSale;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		statetime += Gdx.graphics.getDeltaTime();
		update();
		batch.draw(currentFrame, x, y, 164 * MyGdxGame.spSale, 168 * MyGdxGame.spSale);
	}


	/**
	 * Movement is per draw, not per second: with spSale 1 the car needs about (1280+200)/3.5 ≈ 423
	 * draws to go from setIntPosition to the clamp, the same x that setLastPosition sets.
	 */
	public void update() {
		//	update position
		x -= 3.5f * MyGdxGame.spSale;
		if(x<-200*MyGdxGame.spSale){
			x=-200*MyGdxGame.spSale;
		}		
	}
	public void initResource() {
		//車で使用するテクスチャの取得
		texCar = new Texture(new FileReader("data/che.png",Wallpaper.mC,Wallpaper.pkName.length()));
		texCar.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		currentFrame = new TextureRegion(texCar);
	}
	@Override
	public void dispose() {
		texCar.dispose();
	}
}
