/*
 * A game loop that parses /start.xml into a NodeList and takes one node per process call. It
 * routes tag nodes to handlers registered by namespace in a BiMap, and draws text nodes one
 * character at a time into an off-screen buffer. The state st_cw skips the transition step until
 * fire is pressed, and setState moves among the four named states. prepareFrame sizes the buffer,
 * and renderFrame clears it, applies the transition, copies the drawing region to the origin and
 * draws the buffer to the canvas.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import org.garlarix.middleware.midlet.Garlarix;

public final class Engine extends GameLoop
{
	private Garlarix garlarix = null;

	private Transition frameHandler = null;
	/**
	 * Stays true until the first non-blank text node, and while it is true every frame clears the
	 * drawing region and redraws the background.
	 */
	private boolean freshFrame = true;

	private int screenWidth = 320;
	private int screenHeight = 240;

	private int frameX = 0;
	private int frameY = 0;
	private int frameWidth = 0;
	private int frameHeight = 0;

	private int padding = 0;

	/**
	 * Column of the last drawn character in the current line, where -1 means no character has been
	 * drawn on this line yet.
	 */
	private int charIndex = -1;
	private int lineIndex = 0;

	private int columns = 0;
	private int rows = 0;

	/**
	 * The buffer is twice the clip size along the longer axis, the drawing region is its second
	 * half, and copyX/copyY give that half's origin.
	 */
	private int canvasWidth = 0;
	private int canvasHeight = 0;
	private int regionWidth = 0;
	private int regionHeight = 0;
	private int copyX = 0;
	private int copyY = 0;
	
	private boolean landscape;

	private int clipX = 0;
	private int clipY = 0;

	private ContentBuilder builder = null;
	private Attributes parser = null;

	public NodeList nodes = null;
	public Hashtable labelIds;
	public ChildList cursor = null;

	/**
	 * Maps each chapter id to the PageState built by loadChapter.
	 */
	private Hashtable scenes;
	private BiMap registry = null;
	private Graphics currentGraphics = null;


	public Engine(GameScreen canvas, FrameTimer timer)
	{
		super(canvas, timer);

		this.init();
	}


	/**
	 * The property keys are looked up exactly as spelled. This must run after setGarlarix, and a
	 * missing or non-numeric value makes Integer.parseInt throw.
	 */
	public final void readProperties()
	{
		this.screenWidth = Integer.parseInt(this.garlarix.getAppProperty("screen-widh"));
		this.screenHeight = Integer.parseInt(this.garlarix.getAppProperty("screen-height"));

		this.frameX = Integer.parseInt(this.garlarix.getAppProperty("frame-x"));
		this.frameY = Integer.parseInt(this.garlarix.getAppProperty("frame-y"));

		this.frameWidth = Integer.parseInt(this.garlarix.getAppProperty("frame-widh"));
		this.frameHeight = Integer.parseInt(this.garlarix.getAppProperty("frame-height"));

		
		System.out.println("frame x " + this.frameX);
		System.out.println("frame y " + this.frameY);
		System.out.println("frame widh " + this.frameWidth);
		System.out.println("frame height " + this.frameHeight);
	}


	public final void setGarlarix(Garlarix garlarix)
	{
		this.garlarix = garlarix;
	}
	
	
	/**
	 * Parses the start script. On StageException it prints the error, exits only if a MIDlet is
	 * set, and returns early, which leaves cursor, labelIds and frameHandler as they were.
	 */
	public final void init()
	{
		this.scenes = new Hashtable(10);
		this.nodes = new NodeList(10);		
		
		this.registry = new BiMap();
		
		try
		{
			this.builder = new ContentBuilder(this, this.nodes, this.registry);
			this.parser = new Attributes(this.nodes, this.builder);

			this.parser.load("/start.xml");
		} 
		catch (StageException exception)
		{
			System.err.println(exception);

			if (this.garlarix != null)
			{
				this.garlarix.exit(false);
			}

			return;
		}
	
		// Runs after load and casts the registry entry for the novel namespace; if there is no
		// entry, getHandlers throws NullPointerException.
		this.registerHandlers();

		// Replaces the list created above with the list the parser returns, and the cursor is
		// built over that replacement.
		this.nodes = this.parser.getNodes();
		this.cursor = this.nodes.getChildList();
		
		this.labelIds = this.builder.getLabelIds();

		this.frameHandler = new Transition(this.nodes, this, this);
	}


	/**
	 * Maps local tag names to handlers in the Section for the novel namespace. jump and return
	 * share one Interpreter stack, and meta and cache share one HandlerRouter. Each call creates
	 * fresh instances for these names.
	 */
	private void registerHandlers()
	{
		Section predefined = null;

		predefined = (Section) this.registry
			.get("http://www.ayane.org/novel");

		predefined.getHandlers().put("p", new WaitHandler(this));
		Interpreter interpreter = new Interpreter(this);
		predefined.getHandlers().put("jump", interpreter.getHandler("jump"));
		predefined.getHandlers().put("return", interpreter.getHandler("return"));

		predefined.getHandlers().put("lb", new StopHandler(this));
		predefined.getHandlers().put("pb", new RunHandler(this));
		predefined.getHandlers().put("cw", new WaitTagHandler(this));

		HandlerRouter router = new HandlerRouter(this);
		predefined.getHandlers().put("meta", router.getHandler("meta"));
		predefined.getHandlers().put("cache", router.getHandler("cache"));
	}


	protected final void prepareFrame(Graphics graphics)
	{
		System.out.println("main render before process!");

		int keyMask = this.canvas.getKeyStates();

		// In st_cw the only work is watching for fire, which switches to st_run so the same frame
		// continues below.
		if (this.getState().equals("st_cw"))
		{
			if ((keyMask & GameCanvas.FIRE_PRESSED) != 0)
			{
				this.setState("st_run");
			}
		}

		if (this.getState().equals("st_cw") == false)
		{
			graphics.setFont(this.getFont());
			graphics.setColor(0x000000);

			// The layout is computed only while getGraphics() is null, before createBuffer at the
			// end of this block has been called.
			if (this.getGraphics() == null)
			{
				
				this.clipX = graphics.getClipX();
				this.clipY = graphics.getClipY();

				// A square clip counts as landscape because max then equals the width.
				if (Math.max(graphics.getClipWidth(), graphics.getClipHeight()) == graphics
						.getClipWidth())
				{
					//	乙式横画面
					this.canvasWidth = graphics.getClipWidth() << 1;
					this.canvasHeight = graphics.getClipHeight();

					this.regionWidth = this.canvasWidth
							- graphics.getClipWidth();
					this.regionHeight = this.canvasHeight;

					this.landscape = true;
				} 
				else
				{
					//	甲式縦画面
					this.canvasWidth = graphics.getClipWidth();
					this.canvasHeight = graphics.getClipHeight() << 1;

					this.regionWidth = this.canvasWidth;

					this.regionHeight = this.canvasHeight
							- graphics.getClipHeight();

					this.landscape = false;
				}

				// For example, a 240x320 portrait clip gives a 240x640 canvas with region 240x320
				// at (0,320), and a 320x240 clip gives 640x240 with the region at (320,0).
				this.copyX = this.landscape ? graphics.getClipWidth() : 0;
				this.copyY = this.landscape ? 0 : graphics.getClipHeight();

				System.out.println("widh : " + this.canvasWidth);
				System.out.println("height : " + this.canvasHeight);
				System.out.println("off widh : " + this.regionWidth);
				System.out.println("off height : " + this.regionHeight);
				
				this.createBuffer(this.canvasWidth, this.canvasHeight);
			}
		}
	}


	protected final void update()
	{
		System.out.println("main render after process!");
	}


	protected final void renderFrame(Graphics graphics)
	{
		System.out.println("main drawing");		
		

		if (this.freshFrame)
		{	
			this.clearFrame(this.getGraphics());		
			this.fillBackground(this.getGraphics(), 0, 0, this.canvasWidth, this.canvasHeight);
		}

		// Kept so that process can flush each character to the screen while the text is being
		// drawn.
		this.currentGraphics = graphics;
		
		if (this.getState().equals("st_cw") == false)
		{
			try
			{
				this.frameHandler.apply();
			} 
			catch (WrappedException exception)
			{
				exception.printStackTrace();
			}
		}

		// Copies the drawing region to the origin before the whole buffer is drawn at (0,0).
		this.copyFrame();				
		this.flush(graphics);
	}
	
	
	private void flush(Graphics graphics)
	{
		graphics.drawImage(this.getBuffer(), 0, 0, Graphics.TOP | Graphics.LEFT);

		this.canvas.flushGraphics();		
	}


	/**
	 * Copies the region at (copyX, copyY), which is the part clearFrame whitens and text is drawn
	 * into, to (0,0) within the same buffer.
	 */
	private void copyFrame()
	{	
		this.getGraphics().copyArea(this.copyX, this.copyY, this.regionWidth, this.regionHeight, 0,	0, Graphics.TOP | Graphics.LEFT);
	}


	private void clearFrame(Graphics graphics)
	{
		graphics.setColor(0xffffff);
		graphics.fillRect(this.copyX, this.copyY, this.regionWidth, this.regionHeight);
	}
	
	
	public final void run()
	{		
		// Uses the screen sizes from readProperties, or 320x240 if they were never read.
		this.canvas.drawClipped(this.screenWidth, this.screenHeight);
	}


	/**
	 * Takes the next node of this engine's script and lets the given
	 * engine act on it.
	 */
	public final void process(Engine engine) throws WrappedException
	{
		// Reads from this engine's list and cursor but acts on the given engine's fields. count()
		// is the number of nodes consumed, so size 5 with count 5 leaves node null and nothing
		// happens.
		TypedNode node = null;

		if (this.nodes.size() > this.cursor.count())
		{
			node = this.nodes.getNode(this.cursor.next());
		}

		System.out.println(node);

		if (node != null)
		{
			switch (node.getType())
			{
				case 4:
					// do nothing
					break;

				case 5:
					engine.garlarix.exit(false);
					break;

				case 6:
					StartTag tag = (StartTag) node;
					System.out.println(tag);

					Section predefined = null;
					// Tags whose namespace has no Section, or whose local name has no handler, are
					// silently ignored.
					predefined = (Section) engine.registry.get(tag.getName().getNamespace());

					if (predefined != null)
					{
						TagHandler handler = (TagHandler) predefined.getHandlers().get(tag.getName().getLocalName());

						if (handler != null)
						{
							handler.handle(tag);
						}
					}
					break;

				case 7:
					EndTag endTag = (EndTag) node;
					System.out.println(endTag);

					predefined = (Section) engine.registry.get(endTag.getName().getNamespace());

					if (predefined != null)
					{
						TagHandler handler = (TagHandler) predefined.getHandlers().get(endTag.getName().getLocalName());

						if (handler != null)
						{
							handler.handleEnd();
						}
					}
					break;

				case 10:
					TextNode textNode = (TextNode) node;
					System.out.println(textNode);

					// Blank or whitespace-only text is skipped and leaves freshFrame unchanged.
					if (textNode.getText().trim().equals("") == false)
					{
						engine.freshFrame = false;

						// The cell size comes from the width of a full-width character, for
						// example frameWidth 200 with width 12 gives 16 columns, and frameHeight
						// 100 with height 14 gives 7 rows.
						int width = engine.getFont().charWidth('あ');
						int height = engine.getFont().getHeight();

						System.out.println("font :" + width + " * " + height);

						engine.columns = engine.frameWidth / width;
						engine.rows = engine.frameHeight / height;

						System.out.println(engine.columns + " * " + engine.rows);

						for (int i = 0; i < textNode.getText().trim().length(); i++)
						{
							// When every row is full, a new page starts before the next character
							// is drawn.
							if (engine.lineIndex == engine.rows)
							{
								engine.nextPage();
							}

							engine.charIndex += 1;

							char character = textNode.getText().trim().toCharArray()[i];
							Graphics graphics = engine.getGraphics();

							// copyX moves drawing into the off-screen region; for example clipX 0,
							// copyX 320, frameX 10, charIndex 2 and width 12 give x = 354.
							int x = ((engine.clipX + engine.copyX) + engine.frameX)
									+ engine.charIndex * width;

							int y = (engine.clipY + engine.frameY) + engine.lineIndex
									* height;

							graphics.setColor(0x000000);
							graphics.drawChar(character, x, y, Graphics.TOP | Graphics.LEFT);

							// Copying and flushing after every character shows the text appearing
							// one character at a time.
							engine.copyFrame();
							engine.flush(engine.currentGraphics);							

							try
							{
								Thread.sleep(0);
							} 
							catch (InterruptedException exception)
							{
								exception.printStackTrace();
							}

							// With 16 columns the line wraps after charIndex 15; a page break then
							// waits until the next character sees lineIndex equal to rows.
							if (engine.charIndex + 1 == engine.columns)
							{
								engine.nextLine();
							} 
							else if (engine.lineIndex == engine.rows)
							{
								engine.nextPage();
							}
						}
					}

					break;

				default:
					// Any node type other than 4, 5, 6, 7 or 10 stops processing with a
					// WrappedException.
					throw new WrappedException("予期せぬモデルが出現しました。");
			}
		}
	}


	/**
	 * Moves back to the first cell and clears the drawing region and background so the next page
	 * starts empty.
	 */
	public final void nextPage()
	{
		this.charIndex = -1;
		this.lineIndex = 0;

		this.clearFrame(this.getGraphics());

		this.fillBackground(this.getGraphics(), 0, 0, this.canvasWidth, this.canvasHeight);		
	}


	public final void nextLine()
	{
		this.charIndex = -1;
		this.lineIndex += 1;
	}
	

	/**
	 * Parses a chapter into a fresh list and stores it with its label ids in scenes under
	 * chapterId. exit(true) runs destroyApp only, without notifyDestroyed. After a load failure
	 * the method goes on and stores whatever the list holds.
	 */
	public final void loadChapter(String chapterId)
	{  		
		NodeList events = new NodeList(10);  
		ContentBuilder handler = new ContentBuilder(this, events, this.registry);  		
		Attributes parser = null;
	
		try
		{
			parser = new Attributes(events, handler);
		} 
		catch (StageException exception)
		{
			exception.printStackTrace();
			this.garlarix.exit(true);   
			return;
		}

		try
		{
			parser.load(chapterId);
		} 
		catch (StageException exception)
		{
			exception.printStackTrace();
			this.garlarix.exit(true);    
		}
		
		this.scenes.put(chapterId, new PageState(events, handler.getLabelIds()));
		// Registers the handlers again after this chapter's parse.
		this.registerHandlers();		
	}


	/**
	 * Only the four named states are accepted, and any other string leaves the state unchanged.
	 * Waiting threads are still notified, and synchronized is required for notifyAll to own the
	 * monitor.
	 */
	public final synchronized void setState(String state)
	{
		if ("st_sta".equals(state))
		{
			this.state = state;
			System.out.println(" crrent state : " + state);
		} 
		else if ("st_run".equals(state))
		{
			this.state = state;
			System.out.println(" crrent state : " + state);
		} 
		else if ("st_sus".equals(state))
		{
			this.state = state;
			System.out.println(" crrent state : " + state);
		} 
		else if ("st_cw".equals(state))
		{
			this.state = state;
			System.out.println(" crrent state : " + state);
		}

		this.notifyAll();
	}


	public final Hashtable getScenes()
	{
		return this.scenes;
	}
}
