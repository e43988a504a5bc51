package at.dataphone.lakernel.item;

import android.graphics.Color;

import at.dataphone.lakernel.pageflow.ILaActionHandler;

/**
 * Row model with two text rows (left and right), an image and a text colour. Each constructor sets
 * either an event id or an action handler, never both, so the other one stays null.
 */
public class LaListItem1 {

	
	/**
	 * action handler for selected list item
	 */
	private ILaActionHandler ILaActionHandler;
	
	private String eventId;
	
	private String valueFirstRowLeft;
	
	private String valueFirstRowRight;
	
	private String valueSecodRowLeft;
	
	private String valueSecodRowRight;
	
	/**
	 * Android resource id of the image, stored unchanged.
	 */
	private int imageResource;
	
	/**
	 * Packed ARGB colour int, as returned by Color.parseColor.
	 */
	private int textColor;

	/**
	 * constructor.
	 * the action is not processd
	 * 
	 * @param aEventId
	 * @param aValueFirstRowLeft
	 * @param aValueFirstRowRight
	 * @param aValueSecodRowLeft
	 * @param aValueSecodRowRight
	 * @param aImageResource
         *           the resource id of the image
	 * @param textColor
	 */
	public LaListItem1(String aEventId, String aValueFirstRowLeft, String aValueFirstRowRight
                , String aValueSecodRowLeft, String aValueSecodRowRight
                , int aImageResource, int textColor)
	{
		// The action handler stays null here, so selection has to be resolved through the event
		// id.
		eventId         = aEventId;
		valueFirstRowLeft = aValueFirstRowLeft;
		valueFirstRowRight = aValueFirstRowRight;
		valueSecodRowLeft = aValueSecodRowLeft;
		valueSecodRowRight = aValueSecodRowRight;
		imageResource   = aImageResource;
		this.textColor  = textColor;
	}

	/**
	 * constructor.
	 * the action is not processd
	 *
	 * @param aEventId
	 * @param aValueFirstRowLeft
	 * @param aImageResource
     *          the resource id of the image
	 */
	public LaListItem1(String aEventId, String aValueFirstRowLeft, int aImageResource)
	{
		// Short form with only the first-row left text. The other three texts are null and the
		// text colour is opaque black from "#000000".
		this(aEventId, aValueFirstRowLeft, null, null, null, aImageResource, Color.parseColor("#000000"));
	}

    /**
     * constructor.
     * the action is not processd
     *
     * @param aEventId
     * @param aValueFirstRowLeft
     * @param aImageResource
     *          the resource id of the image
     */
    public LaListItem1(String aEventId, String aValueFirstRowLeft, int aImageResource, int textColor)
    {
        this(aEventId, aValueFirstRowLeft, null, null, null, aImageResource, textColor);
    }

    /**
	 * constructor
	 *
	 * @param aActionHandler
	 * @param aValueFirstRowLeft
	 * @param aValueFirstRowRight
	 * @param aValueSecodRowLeft
	 * @param aValueSecodRowRight
	 * @param aImageResource
     *           the resource id of the image
	 * @param textColor
	 */
	public LaListItem1(ILaActionHandler aActionHandler, String aValueFirstRowLeft, String aValueFirstRowRight
                , String aValueSecodRowLeft, String aValueSecodRowRight
                , int aImageResource, int textColor)
	{
		// The event id stays null here, so callers must check which of the two is set.
		ILaActionHandler     = aActionHandler;
		valueFirstRowLeft   = aValueFirstRowLeft;
		valueFirstRowRight  = aValueFirstRowRight;
		valueSecodRowLeft   = aValueSecodRowLeft;
		valueSecodRowRight  = aValueSecodRowRight;
		imageResource   = aImageResource;
		this.textColor  = textColor;
   }

	/**
	 * constructor
	 *
	 * @param aActionHandler
	 * @param aValueFirstRowLeft
	 * @param aImageResource
     *          the resource id of the image
	 */
	public LaListItem1(ILaActionHandler aActionHandler, String aValueFirstRowLeft, int aImageResource)
	{
		// Same defaults as the short event-id form: three null texts and black text.
		this(aActionHandler, aValueFirstRowLeft, null, null, null, aImageResource, Color.parseColor("#000000"));
	}

    /**
     * constructor
     *
     * @param aActionHandler
     * @param aValueFirstRowLeft
     * @param aImageResource
     *          the resource id of the image
     */
    public LaListItem1(ILaActionHandler aActionHandler, String aValueFirstRowLeft, int aImageResource, int textColor)
    {
        this(aActionHandler, aValueFirstRowLeft, null, null, null, aImageResource, textColor);
    }

//  ====================  GETTER  ===========================================================


	public String getEventId() {
		// Null when the item was built with an action handler.
		return eventId;
	}
	
	public ILaActionHandler getILaActionHandler() {
		// Null when the item was built with an event id.
		return ILaActionHandler;
	}
	
	public String getValueFirstRowLeft() {
		return valueFirstRowLeft;
	}
	
	public String getValueFirstRowRight() {
		return valueFirstRowRight;
	}

	public String getValueSecodRowLeft() {
		return valueSecodRowLeft;
	}

	public String getValueSecodRowRight() {
		return valueSecodRowRight;
	}

	public int getImageResource() {
		return imageResource;
    }

    public int getTextColor() {
        return textColor;
    }
}
