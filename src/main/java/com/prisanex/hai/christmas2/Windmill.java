/*
 * Draws one texture as a scene2d actor that turns a full circle every ten seconds without end, at
 * the position and scale given to initResource, which must run before draw or dispose.
 */
package com.prisanex.hai.christmas2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.Disposable;

public class Windmill extends Actor implements Disposable {
    TextureRegion currentFrame;
    Texture texWindmill;
    RepeatAction rotateAction = null;
    float x = 0;
    float y = 0;
    float s = 1;

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The pivot is half the texture size and the drawn size is fixed at 297 by 293, both
        // multiplied by spSale times 0.5; rotation comes from the actor, so the repeating action
        // turns it.
        batch.draw(currentFrame, x, y,
                MyGdxGame.spSale * 0.5f * texWindmill.getWidth() / 2,
                MyGdxGame.spSale * 0.5f * texWindmill.getHeight() / 2,
                MyGdxGame.spSale * 0.5f * 297, MyGdxGame.spSale * 0.5f * 293,
                MyGdxGame.spSale * s, MyGdxGame.spSale * s,
                getRotation(), true);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Ignores the coordinates, so this actor claims every hit test.
        return this;
    }

    public void initResource(float xx, float yy, float ss) {
        texWindmill = new Texture(new FileReader("data/fengche.png", Wallpaper.mC, Wallpaper.pkName.length()));
        texWindmill.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        currentFrame = new TextureRegion(texWindmill);

        // A count of -1 repeats forever; each pass adds 360 degrees over 10 seconds.
        RepeatAction rotateAction = Actions.repeat(-1, Actions.rotateBy(360, 10));
        addAction(rotateAction);

        x = xx;
        y = yy;
        s = ss;
    }

    @Override
    public void dispose() {
        // Frees the texture made in initResource.
        texWindmill.dispose();
    }
}
