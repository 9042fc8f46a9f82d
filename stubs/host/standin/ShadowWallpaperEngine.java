// Part of the wallpaper host stand-in: WallpaperService.Engine.isPreview() reads what only the
// system's attach sets. The engine runs here as the set wallpaper, not as a preview.
package standin;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine {
	@Implementation
	protected boolean isPreview() {
		return false;
	}
}
