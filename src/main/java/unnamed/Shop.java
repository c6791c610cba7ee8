/*
 * Runs an in-game store screen: a 2 by 4 grid of eight cells over a tiled background, moved
 * through by keys or taps, with a confirmation dialog layered on top. The key and pointer handlers
 * change the shared cursor (row, column), the derived indexItem, and the screen state held in
 * page, titleMenu, selectstate and activeInfo. render reads that same state every frame to decide
 * what to draw. showDialogue must run before a dialog is confirmed, because it fixes indexItem and
 * loads the current and next-level ship stats that upgrade and render rely on. Purchases either
 * spend Ship.COIN directly or go through game.buyItem, and upgrades raise Ship.LEVEL and copy the
 * new stats into Ship.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Keeps its screen state in instance fields but reads and writes game-wide statics in Ship and
 * ResourceManager, so coins, level, lives and bombs changed here persist after the shop closes.
 */
public class Shop {
	private CounterFlight game;
	private BitmapFont font;
	private BitmapFont smallFont;
	/**
	 * Indexed by ResourceManager.jetPlayer - 1, so jet 1 loads "/3.png" and jet 3 loads "/1.png";
	 * a jetPlayer outside 1..3 throws ArrayIndexOutOfBoundsException.
	 */
	private String imagesUnlockShip[] = { "/3.png", "/2.png", "/1.png" };
	/**
	 * Split on '#'; itemsName reads items[0] to items[4], so the translated string needs at least
	 * five parts.
	 */
	private String items[] = ResourceManager.split(Translator.get(32), "#");
	/**
	 * Names for grid slots 0 to 7 in row-major order (slot = row * 2 + column); render only writes
	 * names for slots 0 to 4.
	 */
	private String itemsName[] = { Translator.get(29), Translator.get(30),
			Translator.get(31), items[0], items[1], items[2], items[3],
			items[4] };
	/**
	 * Indexed by buy id, which is indexItem - 1: id 2 (slot 3) costs 6000 coins and id 3 (slot 4)
	 * costs 8000. Ids 4 to 6 are 0, so their coin check in buyItem passes whenever Ship.COIN is
	 * not negative.
	 */
	private int price[] = { 50000, 65000, 6000, 8000, 0, 0, 0 };
	/**
	 * Indexed by slot; render shows amount[5] and amount[6] as the second quantity line of slots 5
	 * and 6.
	 */
	private String amount[] = { "0", "0", "0", "0", "0", "8000", "10000" };
	private Image shipImageSelection;
	private Image storeBg;
	private Image contentImages;
	private Image dialogImages;
	private Image tiledImage;
	private Image contentItemImagesTequila;
	private Image contentAttImages;

	private UpgradeData upgrade;
	/**
	 * 0 shows the grid only and 1 adds the dialog box on top; keyPressed, pointerPressed and
	 * render all branch on it.
	 */
	private int page = 0;
	/**
	 * Key navigation keeps row in 0..3 and column in 0..1. showDialogue fixes indexItem = rowItem
	 * * 2 + columnItem, and the confirm handlers and render read it.
	 */
	private int columnItem, rowItem, column, row, indexItem;
	private UtilFont textWriter;
	private int titleMenu = 0; // 0 confirm, 1 not enough coins, 2 success
	/**
	 * Running index for the constructor's sprite loop; it starts at -1 so the first increment
	 * gives 0.
	 */
	private int indexSpr = -1;
	/**
	 * Slots 0..4 hold the item tiles; the constructor replaces slots 5..7 with icon sprites.
	 */
	private Sprite spr[] = new Sprite[8];

	/**
	 * Scratch slot number written during render's grid loop.
	 */
	private int slot = -1;
	/**
	 * Split on '#': [0] and [1] frame the item name in purchase prompts, and [2] is the confirm
	 * row label.
	 */
	private String textPurchase[] = ResourceManager.split(Translator.get(34),
			"#");
	
	/**
	 * When 1, render draws the info overlay from titleInfo[indexPageInfo] on top of everything;
	 * every grid movement key sets it back to 0.
	 */
	private int activeInfo = 0;
	/**
	 * Set to 0 when an already unlocked slot is chosen and to 1 when coins fall short.
	 */
	private int indexPageInfo = 0;
	private String titleInfo[] = { Translator.get(53), Translator.get(54) };
	
	/**
	 * Indexed by Translator.getIndexLanguage() and appended to "/titleImg" to choose the title
	 * strip image.
	 */
	private String languageMenu[] = new String[] { "/textmenu-id.png", "/textmenu-en.png", 
			"/textmenu-gr.png", "/textmenu-spain.png", "/textmenu-pr.png"};
	/**
	 * Jet index (jetPlayer - 1) whose image the constructor loaded; setUpgradeImagePlanes compares
	 * against it.
	 */
	private int lastJetID = 0;
	/**
	 * Created lazily on the first render call.
	 */
	private Sprite sprTitle;

	/**
	 * storeBg must be loaded before the sprite loop, because every cell position is derived from
	 * its width and height.
	 */
	public Shop(CounterFlight midlet, BitmapFont font, UtilFont textWriter) {

		this.game = midlet;
		this.font = font;
		this.textWriter = textWriter;
		this.smallFont = font.getFont(1);

		// Requires jetPlayer to be in 1..3 at construction time.
		shipImageSelection = CounterFlight.loadImage(imagesUnlockShip[ResourceManager.jetPlayer - 1]);
		lastJetID = ResourceManager.jetPlayer - 1;
		storeBg = CounterFlight.loadImage("/store.png");
		dialogImages = CounterFlight.loadImage("/credits.png");
		contentItemImagesTequila = CounterFlight.loadImage("/content.png");
		contentImages = CounterFlight.loadImage("/store_icon.png");
		tiledImage = CounterFlight.loadImage("/tile.png");
		contentAttImages = CounterFlight.loadImage("/store_bg.png");
		
		// Builds 8 sprites with 69 by 45 frames from content.png, giving cell n frame n in
		// row-major order. Each cell sits at (12 + x * 73, 28 + y * 47) from the point (WIDTH/2 -
		// bgWidth/2, HEIGHT/2 - bgHeight/2). For example, cell 3 (x 1, y 1) is 85 px right of that
		// point and 75 px below it.
		for (int y = 0; y < 4; y++) {

			for (int x = 0; x < 2; x++) {
				indexSpr++;
				spr[indexSpr] = new Sprite(contentItemImagesTequila, 69, 45);
				spr[indexSpr].setFrame(indexSpr);
				spr[indexSpr].setPosition(GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 12 + x * 73,
						GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 26 + 2 + y * 47);
			}
		}
		
		// Slots 5 to 7 get 11 by 36 icon sprites from store_icon.png, placed 17 px into the cell
		// instead of 12. spr[5] uses frame 2 in column 1 row 2, spr[6] uses frame 1 in column 0
		// row 3, and spr[7] uses frame 0 in column 1 row 3.
		spr[5] = new Sprite(contentImages, 11, 36);
		spr[5].setFrame(2);
		spr[5].setPosition(GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 17 + 73,
				GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 30 + 47 * 2);
		
		spr[6] = new Sprite(contentImages, 11, 36);
		spr[6].setFrame(1);
		spr[6].setPosition(GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 17,
				GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 30 + 47 * 3);
		
		spr[7] = new Sprite(contentImages, 11, 36);
		spr[7].setFrame(0);
		spr[7].setPosition(GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 17 + 73,
				GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 32 + 47 * 3);
		
		// Starts out holding the current level's data; showDialogue reloads it before any dialog
		// uses it.
		upgrade = new UpgradeData(ResourceManager.jetPlayer, Ship.LEVEL);
	}

	/**
	 * Reloads the ship preview only when the selected jet differs from lastJetID; render calls
	 * this every frame while the upgrade view is open.
	 */
	public void setUpgradeImagePlanes() {
		
		if(lastJetID != ResourceManager.jetPlayer - 1) {
			shipImageSelection = null;
			if (shipImageSelection == null) {
				shipImageSelection = CounterFlight.loadImage(imagesUnlockShip[ResourceManager.jetPlayer - 1]);
			}
		}
	}

	/**
	 * Expects showDialogue to have loaded level LEVEL + 1, so getPoint is the price of the next
	 * level. On success it raises LEVEL, reloads that level to fill the cached stats and Ship.ATT,
	 * DEF and MOVE, then loads the level after it. For example, with LEVEL 2, 900 coins and a cost
	 * of 500, it leaves 400 coins and LEVEL 3.
	 */
	public void upgrade() {
		if (Ship.COIN >= upgrade.getPoint()) {
			Ship.COIN -= upgrade.getPoint();
			Ship.LEVEL += 1;
			upgrade.getStatsInformation(ResourceManager.jetPlayer, Ship.LEVEL);
			this.attCurrent = this.upgrade.getAttack();
			this.defCurrent = this.upgrade.getdefense();
			this.speedCurrent = this.upgrade.getSpeed();
			Ship.ATT = this.attCurrent;
			Ship.DEF = this.defCurrent;
			Ship.MOVE = this.speedCurrent;
			// Loading LEVEL + 1 again makes the getters return the next step, which the still-open
			// dialog shows after the => arrows.
			upgrade.getStatsInformation(ResourceManager.jetPlayer, Ship.LEVEL + 1);
			titleMenu = 2; // Success
			
		} else {
			// A shortage switches the dialog to the not-enough-coins view.
			titleMenu = 1; // Gagal
			indexPageInfo = 1;
		}
	}

	/**
	 * Hands purchase 4 to game.buyItem and closes the dialog; it is reached from the
	 * not-enough-coins view.
	 */
	public void buyCoin() {
		
			game.buyItem(4);
			
			page = 0;
			titleMenu = 0;
			activeInfo = 0;
	}

	/**
	 * Takes a buy id equal to indexItem - 1. Ids 0, 1, 4, 5 and 6 map to game.buyItem 0, 1, 2, 3
	 * and 4 and close the dialog, while ids 2 and 3 are paid from coins below. For example, slot 5
	 * gives id 4 and calls game.buyItem(2).
	 */
	public void buyItem(int id) {
		game.getTequilaInstance().getVirtualGoodDetails();

		switch (id) {
		case 0:
			game.buyItem(0);
			page = 0;
			titleMenu = 0;
			activeInfo = 0;
			break;
		
		case 1:
			game.buyItem(1);
			page = 0;
			titleMenu = 0;
			activeInfo = 0;
			break;
		case 4:
			game.buyItem(2);
			page = 0;
			titleMenu = 0;
			activeInfo = 0;
			break;
		case 5:
			game.buyItem(3);
			page = 0;
			titleMenu = 0;
			activeInfo = 0;
			break;
		case 6:
			game.buyItem(4);
			page = 0;
			titleMenu = 0;
			activeInfo = 0;
			break;
		}

		// This check runs for every id, including those already sent to game.buyItem. When coins
		// cover price[id], isBuy is set, and only ids 2 and 3 deduct coins and add a life or a
		// bomb. Otherwise the dialog turns to the not-enough-coins view with info page 1. For
		// example, id 2 with 7000 coins leaves 1000 coins and one more life.
		if (Ship.COIN >= price[id]) {
			ResourceManager.isBuy = true;

			switch (id) {
			case 2: // LIFE
				Ship.COIN -= price[id];
				Ship.LIFE++;
				page = 0;
				titleMenu = 0;
				activeInfo = 0;
				break;
			
			case 3: // BOMB
				Ship.COIN -= price[id];
				Ship.BOMB++;
				page = 0;
				titleMenu = 0;
				activeInfo = 0;
				break;
			}
		} else {
			titleMenu = 1;
			indexPageInfo = 1;
		}
	}

	/**
	 * Stats at the current level, captured in showDialogue and upgrade before upgrade moves on to
	 * the next level.
	 */
	private int attCurrent, defCurrent, speedCurrent;

	/**
	 * Fixes indexItem from the cursor, so pointer taps must set row and column first. It caches
	 * the current-level stats, then leaves upgrade holding LEVEL + 1 for the cost and the preview.
	 * When the info overlay is showing, the call only closes it.
	 */
	public void showDialogue() {
		rowItem = row;
		columnItem = column;
		indexItem = rowItem * 2 + columnItem;
		this.upgrade.getStatsInformation(ResourceManager.jetPlayer, Ship.LEVEL);

		this.attCurrent = this.upgrade.getAttack();
		this.defCurrent = this.upgrade.getdefense();
		this.speedCurrent = this.upgrade.getSpeed();
		upgrade.getStatsInformation(ResourceManager.jetPlayer, Ship.LEVEL + 1);
		selectstate = 0;
		if (activeInfo != 1) {
			// Slot 0 and slots 3 and 4 open the confirm dialog. Slots 1 and 2 start a purchase
			// with id 0 or 1 while ResourceManager.isUnlock[slot] is false, and otherwise show
			// info page 0. Slots 5 to 7 buy at once with ids 4 to 6, without a dialog.
			switch (indexItem) {
			case 0: // upgrade
				page = 1;
				break;

			case 1:
			case 2:
				
				if(!ResourceManager.isUnlock[indexItem]) {
					buyItem(indexItem - 1);
				} else {
					activeInfo = 1;
					indexPageInfo = 0;
				}
				
				break;
			case 3: // life
			case 4: // bomb
				page = 1;
				break;
			default:
				buyItem(indexItem - 1);

				break;
			}
		} else {
			activeInfo = 0;
		}
	}

	/**
	 * On page 0 the keys move the cursor, NUM5 or -5 selects, and -7 leaves the shop. On page 1
	 * the keys move selectstate between 0 and 1 and act on it. Each direction accepts several raw
	 * key codes.
	 */
	public void keyPressed(int keyCode) {
		if (page == 0) {
			switch (keyCode) {
			case Canvas.KEY_NUM2:
			case -1:
			case 116:
			case 1:
				if (row > 0) {
					row -= 1;
				}
				activeInfo = 0;
				break;
			case Canvas.KEY_NUM4:
			case -3:
			case 102:
			case 2:
				if (column > 0) {
					column -= 1;
				}
				activeInfo = 0;
				break;
			case Canvas.KEY_NUM6:
			case -4:
			case 104:
			case 5:
				// Right only moves from column 0, which keeps column within 0..1.
				if (column <= 0) {
					column += 1;
				}
				activeInfo = 0;
				break;
			case Canvas.KEY_NUM8:
			case -2:
			case 98:
			case 6:
				// Row stops at 3, the last of the four grid rows.
				if (row < 3) {
					row += 1;
				}
				activeInfo = 0;
				break;
			case Canvas.KEY_NUM5:

			case -5:
				showDialogue();

				break;
			}
			
			// An IOException from returnFromShop is only printed.
			switch(keyCode) {
			case -7:
				try {
					game.returnFromShop();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				break;
			}
		} else if (page == 1) {
			switch (keyCode) {
			case -5:
			case Canvas.KEY_NUM5:

				// titleMenu 0 confirms or cancels, calling upgrade for slot 0 and
				// buyItem(indexItem - 1) otherwise. titleMenu 1 offers buyCoin or cancel, and any
				// other titleMenu just closes. pointerPressed repeats this same table.
				if (titleMenu == 0) {
					if (indexItem == 0) {
						switch (selectstate) {
						case 0:
							upgrade();
							break;
						case 1:
							
							titleMenu = 0;
							page = 0;
							activeInfo = 0;
							break;
						}

					} else {
						switch (selectstate) {
						case 0:
							titleMenu = 0;
							buyItem(indexItem - 1);
							break;
						case 1:
							
							titleMenu = 0;
							page = 0;
							activeInfo = 0;
							break;
						}
					}
				} else if (titleMenu == 1) {
					switch (selectstate) {
					case 0:
						titleMenu = 0;
						page = 0;
						activeInfo = 0;
						buyCoin();
						break;

					case 1:
						titleMenu = 0;
						page = 0;
						activeInfo = 0;
						break;
					}
				} else {

					titleMenu = 0;
					page = 0;
					activeInfo = 0;
				}
				break;
			case Canvas.KEY_NUM8:
			case -2:
			case 98:
			case 6:
				// selectstate never goes above 1, matching the two rows of the dialog.
				if (selectstate <= 0) {
					selectstate++;
				}
				break;
			case Canvas.KEY_NUM2:
			case -1:
			case 116:
			case 1:
				if (selectstate > 0) {
					selectstate--;
				}
				break;
			}
		}
	}

	public void keyPressState(int keyCode) {

	}

	public void keyReleased(int keyCode) {
	}

	public void update() {
	}

	/**
	 * Returns to the grid with the cursor on slot 0 and every dialog closed; images and upgrade
	 * data are kept.
	 */
	public void reset() {
		titleMenu = 0;
		activeInfo = 0;
		page = 0;
		selectstate = 0;
		row = 0;
		column = 0;
		indexItem = 0;
		columnItem = 0;
		rowItem = 0;

	}

	/**
	 * The loop nulls all 8 sprites and leaves indexSpr at 7. contentImages, tiledImage,
	 * contentAttImages and sprTitle are not cleared here.
	 */
	public void dispose() {
		shipImageSelection = null;
		storeBg = null;
		dialogImages = null;
		contentItemImagesTequila = null;

		indexSpr = -1;
		for (int y = 0; y < 4; y++) {
			for (int x = 0; x < 2; x++) {
				indexSpr++;
				spr[indexSpr] = null;
			}
		}
		upgrade = null;
		// Requests a collection after dropping the references, so the released images may be
		// reclaimed.
		System.gc();
	}

	/**
	 * Highlighted dialog row; render uses it for the red bar's y, and the confirm handlers use it
	 * to choose an action.
	 */
	private int selectstate = 0;

	// 0 : confirm
	// 1 : cancel

	public void render(Graphics g) {
		
		// Draws back to front: black fill, tiles, title, store background, cursor highlight, item
		// tiles, slot texts, icons, counters, then the dialog and the info overlay, so later
		// layers cover earlier ones.
		g.setColor(0x000000);
		g.fillRect(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
		
		// A 10 by 10 grid of 32 px tiles (x << 5 is x * 32) covers 320 by 320 px.
		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 10; x++) {
				g.drawImage(tiledImage, x << 5, y << 5, Graphics.TOP
						| Graphics.LEFT);
			}
		}
		
		// Built once on the first render, so later language changes do not reload it.
		if(sprTitle == null) {
			sprTitle = new Sprite(CounterFlight.loadImage("/titleImg" + languageMenu[Translator.getIndexLanguage()]), 208, 28);
		}

		sprTitle.setPosition(GameCore.WIDTH / 2 - sprTitle.getWidth() / 2, GameCore.HEIGHT / 2 - 130);
		sprTitle.setFrame(6);
		sprTitle.paint(g);

		g.drawImage(storeBg, GameCore.WIDTH / 2 - storeBg.getWidth() / 2,
				GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 16, Graphics.TOP
						| Graphics.LEFT);

		// The red highlight follows the cursor with the same 73 by 47 pitch as the tiles. At
		// column 1 row 2 it starts 82 px right and 119 px below the background corner point. It is
		// drawn before the tiles, so they paint over it.
		g.setColor(0xC90000);
		g.fillRect(
				GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 8 + 1 + column
						* 73,
				GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 26 - 1 + row
						* 47, 75, 50);

		// spr.length - 3 is 5, so only item tiles 0..4 are painted here; icons 5..7 are painted
		// after the slot texts.
		for (int i = 0; i < spr.length - 3; i++) {
			spr[i].paint(g);
		}

		for (int y = 0; y < 4; y++) {
			for (int x = 0; x < 2; x++) {
				slot = y * 2 + x;
				g.setColor(0x0FF234FF);
				g.setColor(0xFFFFFF);
				// Slots 0..4 get a name, while slots 5..7 get a backing image and quantity lines,
				// with checkCountryCode choosing 5000 or 50000 for slot 7.
				if (slot < 5) {
					textWriter
							.write(g,
									itemsName[y * 2 + x],
									GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 10 + 35 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 26 + 9
											+ y * 47, 70, font,
									Graphics.TOP | Graphics.HCENTER);
				} else {
					
					if(game.ui.checkCountryCode()) {
						// Slot 7 draws three lines and continues, skipping the switch that handles
						// slots 5 and 6.
						if(slot == 7) {
							g.drawImage(contentAttImages, GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 10 + 1 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 26 + 1 + y * 47, Graphics.TOP | Graphics.LEFT);
							
							textWriter
							.write(g,
									"x 1",
									GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 16 + 29 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 28 + 1
											+ y * 47, 60, font,
									Graphics.TOP | Graphics.HCENTER);
							textWriter
							.write(g,
									"x 1",
									GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 16 + 29 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 41 + 1
											+ y * 47, 60, font,
									Graphics.TOP | Graphics.HCENTER);
							textWriter
							.write(g,
									"x 5000",
									GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 17 + 30 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 54 + 1
											+ y * 47, 60, font,
									Graphics.TOP | Graphics.HCENTER);
							continue;
						}
						
						switch(slot) {
						case 5:
							g.drawImage(contentAttImages, GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 10 + 1 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 26 + 1 + y * 47, Graphics.TOP | Graphics.LEFT);
							
							textWriter
							.write(g,
									"x 1",
									GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 10 + 35 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 33
											+ y * 47, 60, font,
									Graphics.TOP | Graphics.HCENTER);
							textWriter
							.write(g,
									"x " + amount[slot],
									GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 10 + 35 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 50
											+ y * 47, 60, font,
									Graphics.TOP | Graphics.HCENTER);
							break;
						case 6:
							g.drawImage(contentAttImages, GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 10 + 1 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 26 + 1 + y * 47, Graphics.TOP | Graphics.LEFT);
							
							textWriter
							.write(g,
									"x 1",
									GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 10 + 35 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 33
											+ y * 47, 60, font,
									Graphics.TOP | Graphics.HCENTER);
							textWriter
							.write(g,
									"x " + amount[slot],
									GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 10 + 35 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 50
											+ y * 47, 60, font,
									Graphics.TOP | Graphics.HCENTER);
							break;
						}
						
					} else {
						
						// Same layout as the branch above, except that slot 7 reads 50000.
						if(slot == 7) {
							g.drawImage(contentAttImages, GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 10 + 1 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 26 + 1 + y * 47, Graphics.TOP | Graphics.LEFT);
							
							textWriter
							.write(g,
									"x 1",
									GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 16 + 29 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 28 + 1
											+ y * 47, 60, font,
									Graphics.TOP | Graphics.HCENTER);
							textWriter
							.write(g,
									"x 1",
									GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 16 + 29 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 41 + 1
											+ y * 47, 60, font,
									Graphics.TOP | Graphics.HCENTER);
							textWriter
							.write(g,
									"x 50000",
									GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 17 + 30 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 54 + 1
											+ y * 47, 60, font,
									Graphics.TOP | Graphics.HCENTER);
							continue;
						}
						
						switch(slot) {
						case 5:
							g.drawImage(contentAttImages, GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 10 + 1 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 26 + 1 + y * 47, Graphics.TOP | Graphics.LEFT);
							
							textWriter
							.write(g,
									"x 1",
									GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 10 + 35 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 33
											+ y * 47, 60, font,
									Graphics.TOP | Graphics.HCENTER);
							textWriter
							.write(g,
									"x " + amount[slot],
									GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 10 + 35 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 50
											+ y * 47, 60, font,
									Graphics.TOP | Graphics.HCENTER);
							break;
						case 6:
							g.drawImage(contentAttImages, GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 10 + 1 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 26 + 1 + y * 47, Graphics.TOP | Graphics.LEFT);
							
							textWriter
							.write(g,
									"x 1",
									GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 10 + 35 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 33
											+ y * 47, 60, font,
									Graphics.TOP | Graphics.HCENTER);
							textWriter
							.write(g,
									"x " + amount[slot],
									GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 10 + 35 + x * 73,
									GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 50
											+ y * 47, 60, font,
									Graphics.TOP | Graphics.HCENTER);
							break;
						}
						
					}
				}

			}
		}
		
		// Icons go on after the slot texts so the backing images do not cover them.
		spr[5].paint(g);
		spr[6].paint(g);
		spr[7].paint(g);
		
		g.setColor(0xffffff);

		// render also clamps a negative coin count to 0, so Ship.COIN can change here.
		if (Ship.COIN <= 0) {
			Ship.COIN = 0;
		}
		
		// Right-aligned: x is WIDTH minus the text width.
		font.drawString(g, "Coins : " + Ship.COIN, GameCore.WIDTH
				- font.stringWidth("Coins : " + Ship.COIN),
				20, Graphics.TOP | Graphics.LEFT);

		// Bottom-right label; pointerPressed treats taps in the last 50 px of the bottom 20 px row
		// as leaving the shop.
		font.drawString(g,
				Translator.get(35), GameCore.WIDTH
						- font.stringWidth(Translator.get(35)),
				GameCore.HEIGHT - font.getHeight(), Graphics.TOP | Graphics.LEFT);

		// Dialog layer for page 1: slot 0 shows the upgrade view and the other slots show the
		// purchase view, each chosen further by titleMenu.
		if (page == 1) {

			g.drawImage(dialogImages, GameCore.WIDTH / 2
					- dialogImages.getWidth() / 2, GameCore.HEIGHT / 2
					- dialogImages.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
			if (indexItem == 0) {
				if (titleMenu == 0) {

					g.setColor(0xffffff);
					// Split on '#': [0] is the heading, [1] to [3] are the stat labels and [4] is
					// the upgrade row text.
					String values_ship[] = ResourceManager.split(Translator.get(33), "#");
					
					smallFont.drawString(g, values_ship[0], GameCore.WIDTH / 2 - 90
							+ 40,
							GameCore.HEIGHT / 2 - dialogImages.getHeight() / 2 + 10,
							Graphics.TOP | Graphics.LEFT);
					// The clip limits the ship image to its top-left 32 by 32 px, and the clip is
					// reset to the full screen afterward.
					g.setClip(GameCore.WIDTH / 2 - 90 + 11, GameCore.HEIGHT / 2 - 70 + 20, 32, 32);
					setUpgradeImagePlanes();
					if (shipImageSelection != null) {
						g.drawImage(shipImageSelection, GameCore.WIDTH
								/ 2 - 90 + 11,
								GameCore.HEIGHT / 2 - 70 + 20, Graphics.TOP
										| Graphics.LEFT);
					}
				
					g.setClip(0, 0, GameCore.WIDTH, GameCore.HEIGHT);
				
					g.setColor(0xffffff);
					font.drawString(g, values_ship[1] + " : ", GameCore.WIDTH
							/ 2 - 90 + 80,
							GameCore.HEIGHT / 2 - 70 + 25, Graphics.TOP
									| Graphics.LEFT);
					font.drawString(g, values_ship[2] + " : ",
							GameCore.WIDTH / 2 - 90 + 80, GameCore.HEIGHT
									/ 2 - 70 + 37, Graphics.TOP | Graphics.LEFT);

					font.drawString(g, values_ship[3] + " : ",
							GameCore.WIDTH / 2 - 90 + 80, GameCore.HEIGHT
									/ 2 - 70 + 49, Graphics.TOP | Graphics.LEFT);
					// The left column shows the cached current stats, and the column after =>
					// comes from upgrade, which holds the next level.
					font.drawString(g, new StringBuffer().append(this.attCurrent)
				            .toString(), GameCore.WIDTH / 2 - 90 + 160,
							GameCore.HEIGHT / 2 - 70 + 25, Graphics.TOP
									| Graphics.LEFT);
					font.drawString(g, new StringBuffer().append(this.defCurrent)
				            .toString(), GameCore.WIDTH / 2 - 90 + 160,
							GameCore.HEIGHT / 2 - 70 + 37, Graphics.TOP
									| Graphics.LEFT);
					font.drawString(g, new StringBuffer().append(this.speedCurrent)
				            .toString(), GameCore.WIDTH / 2 - 90 + 160,
							GameCore.HEIGHT / 2 - 70 + 49, Graphics.TOP
									| Graphics.LEFT);

					smallFont.drawString(g, " => ", GameCore.WIDTH / 2 - 90
							+ 165, GameCore.HEIGHT / 2 - 70 + 25,
							Graphics.TOP | Graphics.LEFT);

					smallFont.drawString(g, " => ", GameCore.WIDTH / 2 - 90
							+ 165, GameCore.HEIGHT / 2 - 70 + 37,
							Graphics.TOP | Graphics.LEFT);

					smallFont.drawString(g, " => ", GameCore.WIDTH / 2 - 90
							+ 165, GameCore.HEIGHT / 2 - 70 + 49,
							Graphics.TOP | Graphics.LEFT);

					g.setColor(0xFFFF05);
					smallFont.drawString(g,  new StringBuffer().append(
							upgrade.getAttack()).toString(),
							GameCore.WIDTH / 2 - 90 + 185,
							GameCore.HEIGHT / 2 - 70 + 25, Graphics.TOP
									| Graphics.LEFT);
					smallFont.drawString(g,  new StringBuffer().append(
							upgrade.getdefense()).toString(),
							GameCore.WIDTH / 2 - 90 + 185,
							GameCore.HEIGHT / 2 - 70 + 37, Graphics.TOP
									| Graphics.LEFT);
					smallFont.drawString(g,  new StringBuffer().append(
							upgrade.getSpeed()).toString(),
							GameCore.WIDTH / 2 - 90 + 185,
							GameCore.HEIGHT / 2 - 70 + 49, Graphics.TOP
									| Graphics.LEFT);

					g.setColor(0xffffff);
					// upgrade holds the next level, so getLevel() - 1 is the current one; for a
					// next level of 4 this reads Level 3 => Level 4.
					font.drawString(g, 
							"Level " + (upgrade.getLevel() - 1) + " => ",
							GameCore.WIDTH / 2 - 100,
							GameCore.HEIGHT / 2 - 70 + 60, Graphics.TOP
									| Graphics.LEFT);
					
					font.drawString(g, 
							" Level " + (upgrade.getLevel()),
							GameCore.WIDTH / 2 - 100 + 45,
							GameCore.HEIGHT / 2 - 70 + 60, Graphics.TOP
									| Graphics.LEFT);

					// The red bar marks selectstate: row 0 at +90 sits under the confirm text at
					// +95, and row 1 sits 30 px lower under the cancel text at +130.
					g.setColor(0xC90000);
					g.fillRect(GameCore.WIDTH / 2 - 90,
							GameCore.HEIGHT / 2 - dialogImages.getHeight()
									/ 2 + 90 + selectstate * 30, 180, 30);

					g.setColor(0xFFFFFF);
					// The centring works out to WIDTH / 2 - width / 2; for a 60 px text, WIDTH/2 -
					// 90 + (90 - 30) = WIDTH/2 - 30.
					font.drawString(g, values_ship[4] + " "
							+ upgrade.getPoint() + " coins", GameCore.WIDTH
							/ 2
							- 90
							+ (90 - font.stringWidth(values_ship[4]
									+ " " + upgrade.getPoint() + " coins") / 2),
							GameCore.HEIGHT / 2 - dialogImages.getHeight()
									/ 2 + 95, Graphics.TOP | Graphics.LEFT);

					font.drawString(g, Translator.get(13), GameCore.WIDTH
							/ 2
							- 90
							+ (90 - font.stringWidth(Translator.get(13)) / 2),
							GameCore.HEIGHT / 2 - dialogImages.getHeight()
									/ 2 + 130, Graphics.TOP | Graphics.LEFT);

				} else if (titleMenu == 1) {

					// draw box

					String values_info[] = ResourceManager.split(Translator.get(52), "#");

					g.setColor(0xC90000);
					g.fillRect(GameCore.WIDTH / 2 - 90,
							GameCore.HEIGHT / 2 - dialogImages.getHeight()
									/ 2 + 90 + selectstate * 30, 180, 30);

					g.setColor(0xffffff);
					// checkCountryCode picks 5000 or 50000 as the coin figure in the shortage
					// message.
					if(game.ui.checkCountryCode()) {
						textWriter.write(g, values_info[0] + " 5000 " + values_info[1], GameCore.WIDTH / 2
								- 90 + 10, GameCore.HEIGHT / 2 - 85 + 30,
								170, font, Graphics.TOP | Graphics.LEFT);
					} else {
						textWriter.write(g, values_info[0] + " 50000 " + values_info[1], GameCore.WIDTH / 2
								- 90 + 10, GameCore.HEIGHT / 2 - 85 + 30,
								170, font, Graphics.TOP | Graphics.LEFT);
					}

					font.drawString(g, textPurchase[2], GameCore.WIDTH
							/ 2
							- 90
							+ (90 - font.stringWidth(textPurchase[2]) / 2),
							GameCore.HEIGHT / 2 - dialogImages.getHeight()
									/ 2 + 95, Graphics.TOP | Graphics.LEFT);

					font.drawString(g, Translator.get(13), GameCore.WIDTH
							/ 2
							- 90
							+ (90 - font.stringWidth(Translator.get(13)) / 2),
							GameCore.HEIGHT / 2 - dialogImages.getHeight()
									/ 2 + 130, Graphics.TOP | Graphics.LEFT);
				} else if (titleMenu == 2) {
					g.setColor(0xffffff);
					textWriter.write(g, Translator.get(59), GameCore.WIDTH
							/ 2,
							GameCore.HEIGHT / 2 - 85 + 70, 170, font,
							Graphics.TOP | Graphics.HCENTER);

				}
			} else {
				if (titleMenu == 0) {

					// draw box

					g.setColor(0xC90000);
					g.fillRect(GameCore.WIDTH / 2 - 90,
							GameCore.HEIGHT / 2 - dialogImages.getHeight()
									/ 2 + 90 + selectstate * 30, 180, 30);

					// draw text
					g.setColor(0xffffff);

					// For slot 1, tariffIndex selects tariff entry 1. For slot 2 it stays 0.
					int tariffIndex = 0;
					if (indexItem == 1)
						tariffIndex = 1;
					// Slots 1 and 2 quote the platform currency and tariff, and slots 3 and 4
					// quote price[indexItem - 1] (6000 or 8000 coins). Slots 5 and 6 show the name
					// only, and any other slot shows the coin pack text.
					if (indexItem > 0 && indexItem < 3) {
						textWriter.write(g, textPurchase[0] + " "
								+ itemsName[indexItem] + " " + textPurchase[1] + " "
								+ game.getTequilaInstance().getCurrency() + " " + game.getTequilaInstance().getVirtualGoodDetails()[tariffIndex].getTariff(),
								GameCore.WIDTH / 2 - 90 + 10,
								GameCore.HEIGHT / 2 - 85 + 30, 170, font,
								Graphics.TOP | Graphics.LEFT);
					} else if (indexItem > 2 && indexItem < 5) {
						textWriter.write(g, textPurchase[0] + " "
								+ itemsName[indexItem] + " " + textPurchase[1] + " "
								+ price[indexItem - 1] + " coins", GameCore.WIDTH / 2
								- 90 + 10, GameCore.HEIGHT / 2 - 85 + 30,
								170, font, Graphics.TOP | Graphics.LEFT);
					} else if (indexItem > 4 && indexItem < 7) {
						textWriter.write(g, textPurchase[0] + " "
								+ itemsName[indexItem], GameCore.WIDTH
								/ 2 - 90 + 10, GameCore.HEIGHT / 2 - 85 + 30,
								170, font, Graphics.TOP | Graphics.LEFT);
					} else {
						String values_info[] = ResourceManager.split(Translator.get(52), "#");
						if(game.ui.checkCountryCode()) {
							textWriter.write(g, textPurchase[0] + " 5000 " + values_info[1], GameCore.WIDTH / 2
									- 90 + 10, GameCore.HEIGHT / 2 - 85 + 30,
									170, font, Graphics.TOP | Graphics.LEFT);
						} else {
							textWriter.write(g, textPurchase[0] + " 50000 " + values_info[1], GameCore.WIDTH / 2
									- 90 + 10, GameCore.HEIGHT / 2 - 85 + 30,
									170, font, Graphics.TOP | Graphics.LEFT);
						}
					}

					font.drawString(g, textPurchase[2], GameCore.WIDTH
							/ 2
							- 90
							+ (90 - font.stringWidth(textPurchase[2]) / 2),
							GameCore.HEIGHT / 2 - dialogImages.getHeight()
									/ 2 + 95, Graphics.TOP | Graphics.LEFT);

					font.drawString(g, Translator.get(13), GameCore.WIDTH
							/ 2
							- 90
							+ (90 - font.stringWidth(Translator.get(13)) / 2),
							GameCore.HEIGHT / 2 - dialogImages.getHeight()
									/ 2 + 130, Graphics.TOP | Graphics.LEFT);

				} else if (titleMenu == 1) {

					// draw box

					String values_info[] = ResourceManager.split(Translator.get(52), "#");

					g.setColor(0xC90000);
					g.fillRect(GameCore.WIDTH / 2 - 90,
							GameCore.HEIGHT / 2 - dialogImages.getHeight()
									/ 2 + 90 + selectstate * 30, 180, 30);

					g.setColor(0xffffff);
					if(game.ui.checkCountryCode()) {
						textWriter.write(g, values_info[0] + " 5000 " + values_info[1], GameCore.WIDTH / 2
								- 90 + 10, GameCore.HEIGHT / 2 - 85 + 30,
								170, font, Graphics.TOP | Graphics.LEFT);
					} else {
						textWriter.write(g, values_info[0] + " 50000 " + values_info[1], GameCore.WIDTH / 2
								- 90 + 10, GameCore.HEIGHT / 2 - 85 + 30,
								170, font, Graphics.TOP | Graphics.LEFT);
					}

					font.drawString(g, textPurchase[2], GameCore.WIDTH
							/ 2
							- 90
							+ (90 - font.stringWidth(textPurchase[2]) / 2),
							GameCore.HEIGHT / 2 - dialogImages.getHeight()
									/ 2 + 95, Graphics.TOP | Graphics.LEFT);

					font.drawString(g, Translator.get(13), GameCore.WIDTH
							/ 2
							- 90
							+ (90 - font.stringWidth(Translator.get(13)) / 2),
							GameCore.HEIGHT / 2 - dialogImages.getHeight()
									/ 2 + 130, Graphics.TOP | Graphics.LEFT);
				}
			}
		}

		// Drawn last, so the info overlay covers the dialog as well as the grid.
		if (activeInfo == 1) {

			g.drawImage(dialogImages, GameCore.WIDTH / 2
					- dialogImages.getWidth() / 2, GameCore.HEIGHT / 2
					- dialogImages.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

			g.setColor(0xffffff);
			textWriter.write(g,
					titleInfo[indexPageInfo], GameCore.WIDTH / 2,
					GameCore.HEIGHT / 2 - 85 + 60, 170, font, Graphics.TOP
							| Graphics.HCENTER);
		}

	}

	/**
	 * On page 0 a tap picks a cell or leaves the shop. On page 1 the tap's height chooses
	 * selectstate, and the tap then acts like the confirm key.
	 */
	public void pointerPressed(int sx, int sy) {

		if (page == 0) {

			// There are two bottom-right strips 20 px high: taps from WIDTH-100 to WIDTH-60 are
			// ignored, and taps in the last 50 px leave the shop.
			if (sx > GameCore.WIDTH - 100 && sx < GameCore.WIDTH - 60
					&& sy > GameCore.HEIGHT - 20 && sy < GameCore.HEIGHT) {
				// no action for this area
			} else if (sx > GameCore.WIDTH - 50 && sx < GameCore.WIDTH
					&& sy > GameCore.HEIGHT - 20 && sy < GameCore.HEIGHT) {
				try {
					game.returnFromShop();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (sy > 75 && sy < 250) {

				// The division by 1 leaves these as pixel offsets. Dividing by the 73 and 47 pitch
				// then gives the cell. For example, an offset of (80, 110) becomes column 1, row 2.
				columnItem = (sx
						- (GameCore.WIDTH / 2 - storeBg.getWidth() / 2 + 9) / 1);
				rowItem = (sy
						- (GameCore.HEIGHT / 2 - storeBg.getHeight() / 2 + 25) / 1);
				// Java division truncates toward zero, so offsets from -72 to -1 also give column
				// 0.
				columnItem /= 73;
				rowItem /= 47;

				// Taps right of the second column (columnItem 2 or more) are ignored.
				if (columnItem < 2) {
					column = columnItem;
					row = rowItem;
					showDialogue();
				}
			}

		} else if (page == 1) {
			selectstate = (sy - (GameCore.HEIGHT / 2 - dialogImages.getHeight() / 2 + 160)) / 40;

			if (selectstate < 0) {
				selectstate = 0;
			} else {
				selectstate = 1;
			}

			// Takes the same actions as the confirm key in keyPressed's page 1 branch.
			if (titleMenu == 0) {
				if (indexItem == 0) {
					switch (selectstate) {
					case 0:
						upgrade();
						break;
					case 1:
						
						titleMenu = 0;
						page = 0;
						activeInfo = 0;
						break;
					}

				} else {
					switch (selectstate) {
					case 0:
						titleMenu = 0;
						buyItem(indexItem - 1);
						break;
					case 1:
						
						titleMenu = 0;
						page = 0;
						activeInfo = 0;
						break;
					}
				}
			} else if (titleMenu == 1) {
				switch (selectstate) {
				case 0:
					titleMenu = 0;
					page = 0;
					activeInfo = 0;
					buyCoin();
					break;

				case 1:
					titleMenu = 0;
					page = 0;
					activeInfo = 0;
					break;
				}
			} else {

				titleMenu = 0;
				page = 0;
				activeInfo = 0;
			}
		} else {
			// When page is neither 0 nor 1, a tap only closes the info overlay.
			if (activeInfo == 1) {
				activeInfo = 0;
			}
		}

	}

	public void pointerReleased(int x, int y) {
	}
}
