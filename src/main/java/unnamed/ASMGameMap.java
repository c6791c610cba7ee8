package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * The ground under the planes: one TiledLayer, a tile taller than the screen, scrolled down a
 * pixel a tick and wrapped by one tile. loadMap fills the same layer again for each level, so the
 * layer appended to a LayerManager stays the one drawn.
 */
public class ASMGameMap {

    private static final int TILE_SIZE = 32;
    private TiledLayer terrain;

    public ASMGameMap(int screenHeight) {
        Image tiles = CounterFlight.loadImage("/tile.png");
        // Rounded up, so a partial column is still covered: a 240 px width gives (240 + 31) / 32 =
        // 8 columns.
        int columns = (GameCore.WIDTH + TILE_SIZE - 1) / TILE_SIZE;
        // One row more than the screen needs, to cover the scroll: 320 px gives 10 + 1 = 11 rows.
        int rows = (screenHeight + TILE_SIZE - 1) / TILE_SIZE + 1;
        terrain = new TiledLayer(columns, rows, tiles, TILE_SIZE, TILE_SIZE);
    }

    /**
     * Every level uses the one tile there is; the layer goes back to its starting place.
     */
    public void loadMap(int level) {
        terrain.fillCells(0, 0, terrain.getColumns(), terrain.getRows(), 1);
        // One tile above the top: at 320 px high, 11 rows span -32 to 320.
        terrain.setPosition(0, -TILE_SIZE);
    }

    public void loadLevel(int level) {
        loadMap(level);
    }

    public TiledLayer getTerrain() {
        return terrain;
    }

    public void scrollTerrain() {
        terrain.move(0, 1);
        // Jumping back one tile is seamless only because every cell holds the same tile.
        if (terrain.getY() >= 0) {
            terrain.move(0, -TILE_SIZE);
        }
    }
}
