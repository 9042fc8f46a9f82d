/*
 * Animated actor that loops three frames cut from one sprite sheet while sliding from the right
 * edge to a clamp left of x=0. Its x and y are static, so every instance shares one position, and
 * creating or repositioning one moves all of them.
 */
package com.prisanex.hai.christmas2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

public class MoguActor extends Actor implements Disposable{
	Texture texture;
	TextureRegion[][] tmp;
	TextureRegion[] walkFrames;
	Animation<TextureRegion> aniMogu;
	TextureRegion currentFrame;
	public static float x, y;
	public float statetime;
	public MoguActor ( ){
		show();
		setIntPosition();
		y= 45 * MyGdxGame.spSale;
	}
	public void setIntPosition(){
		 x  = 1280 * MyGdxGame.spSale;
	}
	public void setLastPosition(){
		 x  = -300 * MyGdxGame.spSale;
	}
	@Override
    public void draw(Batch batch, float parentAlpha) 
	{
		// statetime advances with real time and picks the frame, while update() moves a fixed
		// 4.5*spSale per draw, so animation speed does not depend on frame rate but travel speed
		// does.
		statetime += Gdx.graphics.getDeltaTime();	
		update();
		check();
		batch.draw(currentFrame, x, y, 134 * MyGdxGame.spSale * 2, 64 * MyGdxGame.spSale * 2);		
	}
public void update()
{
	//moguは右から左へ移動する
	x -=  4.5F * MyGdxGame.spSale;	
	if (x < -300 * MyGdxGame.spSale){
		x = -300 * MyGdxGame.spSale;
	}

}
	public void check() {
		currentFrame = aniMogu.getKeyFrame(statetime, true);
	}

	

	
	public void show() {
		//テクスチャの取得
		texture = new Texture(new FileReader("data/mogu.png",Wallpaper.mC,Wallpaper.pkName.length()));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		//モグの画像を切る
		tmp = TextureRegion.split(texture, texture.getWidth() / 3, texture.getHeight());
		walkFrames = new TextureRegion[3];
		walkFrames[0] = tmp[0][0];
		walkFrames[1] = tmp[0][1];
		walkFrames[2] = tmp[0][2];
		aniMogu = new Animation<TextureRegion>(0.08f, walkFrames);

	}

	
	@Override
	public void dispose() {
		texture.dispose();
	}
}
