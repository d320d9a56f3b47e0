package fix.rtf;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Destination for one list level inside an RTF list table. It records the level's numbering,
 * justification, follow code, indent, spacing and start value, and its bullet or level text.
 * Keywords it does not recognise go on to a document destination obtained from the owning
 * ListDestination.
 */
public class ListLevelDestination
    extends AbstractDestination
{
    private static Logger LOG = Logger.getLogger( ListLevelDestination.class );

    /**
     * Decides what handleText does with incoming text. It stays at the last text keyword seen
     * until reset to UNKNOWN.
     */
    private ListLevelKeyword currentKeyword;
    private int index;

    /**
     * This property holds the ListID.
     */
    private int listID;

    /**
     * This property holds the levelNumberingType value...
     */
    private LevelNumberingType levelNumberingType;

    /**
     * This property holds the levelNumbersText value...
     */
    private String levelNumbersText;

    /**
     * This property holds the levelTextText value...
     */
    private String levelTextText;

    /**
     * This property holds the levelFollowCode value...
     */
    private LevelFollowCode levelFollowCode;

    /**
     * This property holds the levelIndent value.
     */
    private int levelIndent;

    /**
     * This property holds the levelJC value.
     */
    private JustificationType levelJC;

    /**
     * This property contains the value of the levelNoRestart property.
     */
    private boolean levelNoRestart;

    /**
     * This property contains the value of the levelSpace property.
     */
    private int levelSpace;

    /**
     * This property contains the value of the levelStartAt property.
     */
    private int levelStartAt;

    /**
     * This property contains the value of the listDestination property.
     */
    private ListDestination listDestination;

    /**
     * This property may contain the value of the docDestination property.
     */
    private RTFReader.DocumentDestination docDestination;

    /**
     * Remains null until an "f" parameter keyword arrives, so getFontID() may return null.
     */
    private Integer fontID;

    /**
     * The character that adjustBullet writes into levelTextText when the level's font family is
     * one of the listed families.
     */
    private Character bullet;

    /**
     * List of bullets varies depending on the font choice.  This list represents
     * the set of fonts that bullets are problematic for.
     **/
    private List<String> uglyBulletFontNames;

    /**
     * This property holds the levelTemplate ID value.
     */
    private int levelTemplateID;

    public ListLevelDestination( ListDestination owner )
    {
        super();
        // U+2022, the bullet character.
        bullet = '\u2022';
        listDestination = owner;
        // Starting at UNKNOWN means handleText ignores any text that arrives before levelnumbers,
        // leveltext or lvltentative.
        currentKeyword = ListLevelKeyword.UNKNOWN;
        // Starts as an empty string rather than null, so getLevelNumbersText() does not return
        // null.
        levelNumbersText = new String();
        initUglyBulletFontNames();
    }   // end ListLevelDestination()

    /* Build up the list of fonts that do not support bullets very well.  This is typically a "courier" or
     * "symbol" font.
     */
    private void initUglyBulletFontNames()
    {
        uglyBulletFontNames = new ArrayList<>();
        uglyBulletFontNames.add( "courier" );
        uglyBulletFontNames.add( "symbol" );
    }   // end initUglyBulletFontNames()

    public void begingroup()
    {
    }   // end begingroup()

    public void endgroup(Dictionary oldState)
    {
    }   // end endgroup( Dictionary )

    public void close()
    {
    }   // end close()

    /**
     * Handles parameterless keywords. Only levelnumbers, leveltext and lvltentative are taken
     * here, and each only switches currentKeyword. Returns true for those three. Returns false for
     * null and for every other keyword, even after that keyword has been passed on to the document
     * destination.
     */
    public boolean handleKeyword( String keyword )
    {
        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format( "keyword: %s", keyword ) );

        boolean result = true;

        if ( keyword != null )
        {
            // Matching uses the enum constant names and is case-sensitive. Renaming a
            // ListLevelKeyword constant changes which RTF control word it catches.
            if ( keyword.equals( ListLevelKeyword.levelnumbers.name() ) )
                handleLevelNumbersKeyword();
            else if ( keyword.equals( ListLevelKeyword.leveltext.name() ) )
                handleLevelTextKeyword();
            else if ( keyword.equals( ListLevelKeyword.lvltentative.name() ) )
                handleLvlTentativeKeyword();
            else
            {
                if ( LOG.isDebugEnabled() )
                    LOG.debug( String.format( "%s is NOT a handled list level keyword", keyword ) );

                // The document destination is created at most once, on the first unhandled
                // keyword, and reused after that. It stays null when there is no owning list.
                if ( ( docDestination == null ) && ( listDestination != null ) )
                    docDestination = listDestination.createDocumentDestination();

                if ( docDestination != null )
                    docDestination.handleKeyword( keyword );

                // The result of the document destination is ignored here, unlike in the parameter
                // version below.
                result = false;
            }
        }
        else
            result = false;

        return result;

    }   // end handleKeyword( String )

    /**
     * Handles keywords that carry an integer parameter. When the same keyword repeats, the later
     * value overwrites the earlier one. leveljc and leveljcn both write levelJC, and levelnfc and
     * levelnfcn both write levelNumberingType, so whichever of each pair comes last wins. For
     * unhandled keywords the result comes from the document destination, or is false when there is
     * none.
     */
    public boolean handleKeyword( String keyword, int p )
    {
        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format( "keyword: %s; p: %d", keyword, p ) );

        boolean result = true;

        if ( keyword != null )
        {
            if ( keyword.equals( ListLevelParamKeyword.levelfollow.name() ) )
                handleLevelFollowKeyword( p );
            else if ( keyword.equals( ListLevelParamKeyword.levelindent.name() ) )
                handleLevelIndentKeyword( p );
            else if ( keyword.equals( ListLevelParamKeyword.leveljc.name() ) )
                handleLevelJCKeyword( p );
            else if ( keyword.equals( ListLevelParamKeyword.leveljcn.name() ) )
                handleLevelJCNKeyword( p );
            else if ( keyword.equals( ListLevelParamKeyword.levellegal.name() ) )
                handleLevelLegalKeyword( p );
            else if ( keyword.equals( ListLevelParamKeyword.levelnfc.name() ) )
                handleLevelNFCKeyword( p );
            else if ( keyword.equals( ListLevelParamKeyword.levelnfcn.name() ) )
                handleLevelNFCNKeyword( p );
            else if ( keyword.equals( ListLevelParamKeyword.levelnorestart.name() ) )
                handleLevelNoRestartKeyword( p );
            else if ( keyword.equals( ListLevelParamKeyword.levelold.name() ) )
                handleLevelOldKeyword( p );
            else if ( keyword.equals( ListLevelParamKeyword.levelprev.name() ) )
                handleLevelPrevKeyword( p );
            else if ( keyword.equals( ListLevelParamKeyword.levelprevspace.name() ) )
                handleLevelPrevSpaceKeyword( p );
            else if ( keyword.equals( ListLevelParamKeyword.levelspace.name() ) )
                handleLevelSpaceKeyword( p );
            else if ( keyword.equals( ListLevelParamKeyword.levelstartat.name() ) )
                handleLevelStartAtKeyword( p );
            else if ( keyword.equals( ListLevelParamKeyword.leveltemplateid.name() ) )
                handleLevelTemplateIDKeyword( p );
            else
            {
                if ( LOG.isDebugEnabled() )
                    LOG.debug( String.format( "%s is NOT a handled list level param keyword", keyword ) );

                if ( ( docDestination == null ) && ( listDestination != null ) )
                    docDestination = listDestination.createDocumentDestination();

                if ( docDestination != null )
                {
                    // The font keyword is checked only after the list level keywords have been
                    // ruled out. It is also handled only when a document destination exists. With
                    // no owner, the font id is not recorded.
                    if ( keyword.equals( "f" ) )
                    {
                        if ( LOG.isDebugEnabled() )
                            LOG.debug( String.format( "fontID: %d", p ) );

                        fontID = p;
                        // fontID must be assigned before adjustBullet runs, because adjustBullet
                        // looks up the family of this id.
                        adjustBullet();
                    }   // if that's the font keyword
                    // The font keyword is still forwarded, so the document destination also sees
                    // the font change.
                    result = docDestination.handleKeyword( keyword, p );
                }   // if docDestination is defined.
                else
                {
                    // With nowhere to forward, any pending text keyword is dropped. Text that
                    // follows is then ignored by handleText.
                    currentKeyword = ListLevelKeyword.UNKNOWN;
                    result = false;
                }   // else docDestination isn't defined.
            }
        }
        else
            result = false;

        return result;

    }   // end handleKeyword( String, int p )

    /* Adjust the value of the bullet based on the font choice made.
     */
    private void adjustBullet()
    {
        // Does nothing without an owning list. It also does nothing when the owner reports no
        // family for the font id.
        if ( listDestination != null )
        {
            String fontFamily = listDestination.getFontFamily( fontID );

            if ( LOG.isDebugEnabled() )
                LOG.debug( String.format( "fontFamily: %s; fontID: %d", fontFamily, fontID ) );

            if ( fontFamily != null )
            {
                // The family is trimmed and lowercased before matching. "Symbol " matches exactly,
                // and "Courier New" and "Wingdings" match by substring. "Symbola" does not match,
                // because "symbol" must equal the whole name.
                String fontName = fontFamily.trim().toLowerCase();

                // Order matters against leveltext. If this font keyword comes after the level
                // text, the plain bullet replaces the stripped text. If the level text comes later
                // on a bullet level, it overwrites this bullet.
                if ( fontName.equalsIgnoreCase( "symbol" ) ||
                        fontName.contains( "courier" ) ||
                        fontName.contains( "dings" ) )
                    levelTextText = new String( new char[]{ bullet } );

            }   // if fontFamily is legitimate
        }   // if listDestination is legitimate
    }   // end adjustBullet()

    /**
     * Delegates to the owning list and returns false when there is none.
     */
    boolean isUnicodePendingKeyword()
    {
        boolean result = false;

        if ( listDestination != null )
            result = listDestination.isUnicodePendingKeyword();

        return result;

    }   // end isUnicodePendingKeyword()

    public void handleBinaryBlob( byte [] data )
    {
    }   // end handleBinaryBlob( byte [] )

    /**
     * Text is acted on only while currentKeyword names a level text keyword. Null text is ignored.
     * Text under levelnumbers is stored without its closing ';'. Text under lvltentative is dropped.
     */
    public void handleText( String text )
    {
        if ( text != null )
        {
            if ( currentKeyword.isLevelNumbers() )
            {
                levelNumbersText = RTFReader.stripSemiColon( text );

                if ( LOG.isDebugEnabled() )
                    LOG.debug( String.format( "levelNumbersText: %s", text ) );
            }   // if this is levelnumbers
            else if ( currentKeyword.isLevelText() )
            {
                // Level text is kept only for bullet levels, so a level with no levelnfc or
                // levelnfcn keyword before its text counts as numbered. For numbered levels
                // levelTextText keeps any value set by adjustBullet.
                if ( ( levelNumberingType != null ) && levelNumberingType.isBullet() )
                    levelTextText = RTFReader.stripSemiColon( text );

                // When the owner reports a pending Unicode keyword, the level text state ends
                // after this piece. Later text is then no longer taken as level text.
                if ( isUnicodePendingKeyword() )
                    currentKeyword = ListLevelKeyword.UNKNOWN;

                if ( LOG.isDebugEnabled() )
                    LOG.debug( String.format( "levelTextText: %s", text ) );
            }   // else if this is leveltext
            else if ( currentKeyword.isLvlTentative() )
            {
            }   // else if it's lvltentative
        }   // if text is defined
    }   // end handleText( String )

    /**
     * The three parameterless handlers only switch currentKeyword. The text that follows is
     * interpreted by handleText.
     */
    private void handleLevelNumbersKeyword()
    {
        if ( LOG.isDebugEnabled() )
            LOG.debug( "levelnumbers" );

        currentKeyword = ListLevelKeyword.levelnumbers;
    }   // end handleLevelNumbersKeyword()

    private void handleLevelTextKeyword()
    {
        if ( LOG.isDebugEnabled() )
            LOG.debug( "currentKeyword: leveltext" );
        currentKeyword = ListLevelKeyword.leveltext;
    }   // end handleLevelTextKeyword()

    private void handleLvlTentativeKeyword()
    {
        if ( LOG.isDebugEnabled() )
            LOG.debug( "lvltentative" );
        currentKeyword = ListLevelKeyword.lvltentative;
    }   // end handleLvlTentativeKeyword()

    private void handleLevelFollowKeyword( int p )
    {
        // An unlisted parameter maps to UNKNOWN, never null, so the name() call below is safe.
        // Examples: 0 gives Tab, 2 gives Nothing, 3 gives UNKNOWN.
        levelFollowCode = LevelFollowCode.getLevelFollowCode( p );

        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format( "levelfollow:%d (%s)", p, levelFollowCode.name() ) );
    }   // end handleLevelFollowKeyword( int )

    private void handleLevelIndentKeyword( int p )
    {
        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format( "levelindent:%d", p ) );
        levelIndent = p;
    }   // end handleLevelIndentKeyword( int )

    private void handleLevelJCKeyword( int p )
    {
        // Codes 0, 1 and 2 map to Left, Center and Right. Any other value gives UNKNOWN.
        levelJC = JustificationType.getJustificationType( p );

        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format("leveljc:%d (%s)", p, levelJC.name() ) );

    }   // end handleLevelJCKeyword( int )

    private void handleLevelJCNKeyword( int p )
    {
        // Uses the same mapping as leveljc and writes the same field, so the later of the two
        // keywords decides levelJC.
        levelJC = JustificationType.getJustificationType( p );

        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format("leveljcn:%d (%s)", p, levelJC.name() ) );

    }   // end handleLevelJCNKeyword( int )

    /**
     * levellegal, levelold, levelprev and levelprevspace are accepted and logged but not stored.
     * Because the method returns true, they are never forwarded to the document destination.
     */
    private void handleLevelLegalKeyword( int p )
    {
        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format("levellegal:%d", p ) );
    }   // end handleLevelLegalKeyword( int )

    private void handleLevelNFCKeyword( int p )
    {
        // An id with no matching constant gives UNKNOWN rather than null. For example, 0x17 gives
        // Bullet and 8 gives UNKNOWN.
        levelNumberingType = LevelNumberingType.getByID( p );

        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format("levelnfc:%d; numberingType: %s", p, levelNumberingType.name() ) );

    }   // end handleLevelNFCKeyword( int )

    private void handleLevelNFCNKeyword( int p )
    {
        levelNumberingType = LevelNumberingType.getByID( p );

        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format("levelnfcn:%d; numberingType: %s", p, levelNumberingType.name() ) );

    }   // end handleLevelNFCNKeyword( int )

    private void handleLevelNoRestartKeyword( int p )
    {
        // Only exactly 1 sets the flag. Values 0, 2 and -1 all leave it false.
        levelNoRestart = (p == 1);

        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format("levelnorestart:%d; (%s)", p, Boolean.toString( levelNoRestart ) ) );

    }   // end handleLevelNoRestartKeyword( int )

    private void handleLevelOldKeyword( int p )
    {
        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format("levelold:%d", p ) );
    }   // end handleLevelOldKeyword( int )

    private void handleLevelPrevKeyword( int p )
    {
        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format("levelprev:%d", p ) );
    }   // end handleLevelPrevKeyword( int )

    private void handleLevelPrevSpaceKeyword( int p )
    {
        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format("levelprevspace%d", p ) );
    }   // end handleLevelPrevSpaceKeyword( int )

    private void handleLevelSpaceKeyword( int p )
    {
        // Stored as given, with no range check.
        levelSpace = p;
        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format("levelspace%d", p ) );
    }   // end handleLevelSpaceKeyword( int )

    private void handleLevelStartAtKeyword( int p )
    {
        // Stored as given, with no range check. A negative or zero start value is kept unchanged.
        levelStartAt = p;
        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format("levelstartat%d", p ) );
    }   // end handleLevelStartAtKeyword( int )

    private void handleLevelTemplateIDKeyword( int p )
    {
        levelTemplateID = p;
        if ( LOG.isDebugEnabled() )
            LOG.debug( String.format("levelTamplateID:%d", levelTemplateID ) );
    }   // end handleLevelTemplateIDKeyword( int )

    /**
     * Getter for property listID.
     * @return Value of property listID.
     */
    public int getListID()
    {
        return listID;
    }   // end getListID()

    /**
     * Setter for property listID.
     * @param id New value of property listID.
     */
    void setListID( int id )
    {
        listID = id;
    }   // end setListID( int )

    /**
     * Getter for property levelNumberingType.
     * @return Value of property levelNumberingType.
     */
    public LevelNumberingType getLevelNumberingType()
    {
        return levelNumberingType;
    }   // end getLevelNumberingType()

    /**
     * Getter for property levelNumbersText.
     * @return Value of property levelNumbersText.
     */
    public String getLevelNumbersText()
    {
        return levelNumbersText;
    }   // end getLevelNumbersText()

    /**
     * Getter for property levelTextText.
     * @return Value of property levelTextText.
     */
    public String getLevelTextText()
    {
        return levelTextText;
    }   // end getLevelTextText()

    /**
     * Getter for property levelFollowCode.
     * @return Value of property levelFollowCode.
     */
    public LevelFollowCode getLevelFollowCode()
    {
        return levelFollowCode;
    }   // end getLevelFollowCode()

    /**
     * Getter for property levelIndent.
     * @return Value of property levelIndent.
     */
    public int getLevelIndent()
    {
        return levelIndent;
    }   // end getLevelIndent()

    /**
     * Getter for property levelNoRestart.
     * @return Value of property levelNoRestart.
     */
    public boolean isLevelNoRestart()
    {
        return levelNoRestart;
    }   // end isLevelNoRestart()

    /**
     * Getter for property levelJC.
     * @return Value of property levelJC.
     */
    public JustificationType getLevelJC()
    {
        return levelJC;
    }   // end getLevelJC()

    /**
     * Getter for property levelSpace.
     * @return Value of property levelSpace.
     */
    public int getLevelSpace()
    {
        return levelSpace;
    }   // end getLevelSpace()

    /**
     * Getter for property levelStartAt.
     * @return Value of property levelStartAt.
     */
    public int getLevelStartAt()
    {
        return levelStartAt;
    }   // end getLevelStartAt()

    /**
     * Getter for property index.
     * @return Value of property index.
     */
    public int getIndex()
    {
        return index;
    }   // end getIndex()

    /**
     * Setter for property index.
     * @param index New value of property index.
     */
    void setIndex( int index )
    {
        this.index = index;
    }   // end setIndex( int )

    /**
     * Getter for property currentKeyword.
     * @return Value of property currentKeyword.
     */
    public ListLevelKeyword getCurrentKeyword()
    {
        return currentKeyword;
    }   // end getCurrentKeyword()

    /**
     * Getter for the property docDestination.
     * @return Value of the property docDestination.
     */
    public RTFReader.DocumentDestination getDocDestination()
    {
        return docDestination;
    }   // end getDocDestination()

    /**
     * Getter for property fontID.
     * @return Value of property fontID.
     */
    public Integer getFontID()
    {
        return fontID;
    }   // end getFontID()

    /**
     * Getter for property levelTemplateID.
     * @return Value of property levelTemplateID.
     */
    public int getLevelTemplateID()
    {
        return levelTemplateID;
    }   // end getLevelTemplateID()

    /**
     * Is this keyword a level properties keyword or not?
     **/
    enum ListLevelKeyword
    {
        /**
         * Constant names must equal the RTF control words exactly, because handleKeyword compares
         * against name(). UNKNOWN is never compared against, so it serves only as the reset state.
         */
        levelnumbers,
        leveltext,
        lvltentative,
        UNKNOWN;

        public boolean isLevelNumbers()
        {
            return this == levelnumbers;
        }   // end isLevelNumbers()

        public boolean isNotLevelNumbers()
        {
            return this != levelnumbers;
        }   // end isNotLevelNumbers()

        public boolean isLevelText()
        {
            return this == leveltext;
        }   // end isLevelText()

        public boolean isNotLevelText()
        {
            return this != leveltext;
        }   // end isNotLevelText()

        public boolean isLvlTentative()
        {
            return this == lvltentative;
        }   // end isLvlTentative()

        public boolean isNotLvlTentative()
        {
            return this != lvltentative;
        }   // end isNotLvlTentative()

        public boolean isUnknown()
        {
            return this == UNKNOWN;
        }   // end isUnknown()

        public boolean isNotUnknown()
        {
            return this != UNKNOWN;
        }   // end isNotUnknown()
    }   // end enum ListLevelKeyword

    /**
     * Is this parameter keyword a list level parameter keyword or not?
     **/
    enum ListLevelParamKeyword
    {
        /**
         * Like ListLevelKeyword, each name must equal the control word it matches through name().
         * UNKNOWN is never matched by handleKeyword.
         */
        levelfollow,
        levelindent,
        leveljc,
        leveljcn,
        levellegal,
        levelnfc,
        levelnfcn,
        levelnorestart,
        levelold,
        levelprev,
        levelprevspace,
        levelspace,
        levelstartat,
        leveltemplateid,
        UNKNOWN;

        public boolean isLevelFollow()
        {
            return this == levelfollow;
        }   // end isLevelFollow()

        public boolean isNotLevelFollow()
        {
            return this != levelfollow;
        }   // end isNotLevelFollow()

        public boolean isLevelIndent()
        {
            return this == levelindent;
        }   // end isLevelIndent()

        public boolean isNotLevelIndent()
        {
            return this != levelindent;
        }   // end isNotLevelIndent()

        public boolean isLevelJC()
        {
            return this == leveljc;
        }   // end isLevelJC()

        public boolean isNotLevelJC()
        {
            return this != leveljc;
        }   // end isNotLevelJC()

        public boolean isLevelJCN()
        {
            return this == leveljcn;
        }   // end isLevelJCN()

        public boolean isNotLevelJCN()
        {
            return this != leveljcn;
        }   // end isNotLevelJCN()

        public boolean isLevelNoRestart()
        {
            return this == levelnorestart;
        }   // end isLevelNoRestart()

        public boolean isNotLevelNoRestart()
        {
            return this != levelnorestart;
        }   // end isNotLevelNoRestart()

        public boolean isLevelOld()
        {
            return this == levelold;
        }   // end isLevelOld()

        public boolean isNotLevelOld()
        {
            return this != levelold;
        }   // end isNotLevelOld()

        public boolean isLevelPrev()
        {
            return this == levelprev;
        }   // end isLevelPrev()

        public boolean isNotLevelPrev()
        {
            return this != levelprev;
        }   // end isNotLevelPrev()

        public boolean isLevelPrevSpace()
        {
            return this == levelprevspace;
        }   // end isLevelPrevSpace()

        public boolean isNotLevelPrevSpace()
        {
            return this != levelprevspace;
        }   // end isNotLevelPrevSpace()

        public boolean isLevelSpace()
        {
            return this == levelspace;
        }   // end isLevelSpace()

        public boolean isNotLevelSpace()
        {
            return this != levelspace;
        }   // end isNotLevelSpace()

        public boolean isLevelStartAt()
        {
            return this == levelstartat;
        }   // end isLevelStartAt()

        public boolean isNotLevelStartAt()
        {
            return this != levelstartat;
        }   // end isNotLevelStartAt()

        public boolean isLevelTemplateID()
        {
            return this == leveltemplateid;
        }   // end isLevelTemplateID()

        public boolean isNotLevelTemplateID()
        {
            return this != leveltemplateid;
        }   // end isNotLevelTemplateID()

        public boolean isUnknown()
        {
            return this == UNKNOWN;
        }   // end isUnknown()

        public boolean isNotUnknown()
        {
            return this != UNKNOWN;
        }   // end isNotUnknown()
    }   // end enum ListLevelParamKeyword

    /**
     * Numbering formats keyed by the value carried by levelnfc and levelnfcn. Ids must stay
     * unique, because getByID returns the first match.
     */
    enum LevelNumberingType
    {
        UNKNOWN( -1 ),
        Arabic( 0x0000 ),
        UppercaseRoman( 0x0001 ),
        LowercaseRoman( 0x0002 ),
        UppercaseLetter( 0x0003 ),
        LowercaseLetter( 0x0004 ),
        OrdinalNumber( 0x0005 ),
        CardinalText( 0x0006 ),
        OrdinalText( 0x0007 ),
        /**
         * Ids 8 and 9 have no constant, so they resolve to UNKNOWN.
         */
        KanjiNoDigit( 0x000a ),
        KanjiWithDigit( 0x000b ),
        KatakanaAiueo( 0x000c ),
        KatakanaIroha( 0x000d ),
        DoubleByte( 0x000e ),
        SingleByte( 0x000f ),
        Kanji3( 0x0010 ),
        Kanji4( 0x0011 ),
        Circle( 0x0012 ),
        ArabicDbl( 0x0013 ),
        KatakanaDblAiueo( 0x0014 ),
        KatakanaDblIroha( 0x0015 ),
        ArabicLeadingZero( 0x0016 ),
        Bullet( 0x0017 ),
        Korean2( 0x0018 ),
        Korean1( 0x0019 ),
        Chinese1( 0x001a ),
        Chinese2( 0x001b ),
        Chinese3( 0x001c ),
        Chinese4( 0x001d ),
        ChineseZodiac1( 0x001e ),
        ChineseZodiac2( 0x001f ),
        ChineseZodiac3( 0x0020 ),
        TaiwaneseDbl1( 0x0021 ),
        TaiwaneseDbl2( 0x0022 ),
        TaiwaneseDbl3( 0x0023 ),
        TaiwaneseDbl4( 0x0024 ),
        ChineseDbl1( 0x0025 ),
        ChineseDbl2( 0x0026 ),
        ChineseDbl3( 0x0027 ),
        ChineseDbl4( 0x0028 ),
        KoreanDbl1( 0x0029 ),
        KoreanDbl2( 0x002a ),
        KoreanDbl3( 0x002b ),
        KoreanDbl4( 0x002c ),
        HebrewNonStdDecimal( 0x002d ),
        ArabicAlifBaTah( 0x002e ),
        HebrewBiblical( 0x002f ),
        ArabicAbjad( 0x0030 ),
        /**
         * NoNumber sits at 0xff, apart from the contiguous range that ends at 0x30.
         */
        NoNumber( 0x00ff );

        private int id;

        LevelNumberingType( int theID )
        {
            id = theID;
        }   // end LevelNumberingType( int)

        public int getID()
        {
            return id;
        }   // end getID()

        /**
         * Linear search over all constants. It returns UNKNOWN for any id without a constant,
         * never null. Passing -1 also yields UNKNOWN, because UNKNOWN carries that id.
         */
        public static LevelNumberingType getByID( int theID )
        {
            LevelNumberingType lnType = UNKNOWN;
            LevelNumberingType[] types = LevelNumberingType.values();
            LevelNumberingType current;

            for ( int i = 0; i < types.length; i++ )
            {
                current = types [i];

                if ( current.getID() == theID )
                {
                    lnType = current;
                    break;      // forget looping any further
                }   // if current object is the one
            }   // end for loop for all levelNumberingTypes

            return lnType;
        }   // end getByID( int )

        public boolean isUnknown()
        {
            return this == UNKNOWN;
        }   // end isUnknown()

        public boolean isNotUnknown()
        {
            return this != UNKNOWN;
        }   // end isNotUnknown()

        public boolean isArabic()
        {
            return this == Arabic;
        }   // end isArabic()

        public boolean isNotArabic()
        {
            return this != Arabic;
        }   // end isNotArabic()

        public boolean isUppercaseRoman()
        {
            return this == UppercaseRoman;
        }   // end isUppercaseRoman()

        public boolean isNotUppercaseRoman()
        {
            return this != UppercaseRoman;
        }   // end isNotUppercaseRoman()

        public boolean isLowercaseRoman()
        {
            return this == LowercaseRoman;
        }   // end isLowercaseRoman()

        public boolean isNotLowercaseRoman()
        {
            return this != LowercaseRoman;
        }   // end isNotLowercaseRoman()

        public boolean isUppercaseLetter()
        {
            return this == UppercaseLetter;
        }   // end isUppercaseLetter()

        public boolean isNotUppercaseLetter()
        {
            return this != UppercaseLetter;
        }   // end isNotUppercaseLetter()

        public boolean isLowercaseLetter()
        {
            return this == LowercaseLetter;
        }   // end isLowercaseLetter()

        public boolean isNotLowercaseLetter()
        {
            return this != LowercaseLetter;
        }   // end isNotLowercaseLetter()

        public boolean isOrdinalNumber()
        {
            return this == OrdinalNumber;
        }   // end isOrdinalNumber()

        public boolean isNotOrdinalNumber()
        {
            return this != OrdinalNumber;
        }   // end isNotOrdinalNumber()

        public boolean isCardinalText()
        {
            return this == CardinalText;
        }   // end isCardinalText()

        public boolean isNotCardinalText()
        {
            return this != CardinalText;
        }   // end isNotCardinalText()

        public boolean isOrdinalText()
        {
            return this == OrdinalText;
        }   // end isOrdinalText()

        public boolean isNotOrdinalText()
        {
            return this != OrdinalText;
        }   // end isNotOrdinalText()

        public boolean isKanjiNoDigit()
        {
            return this == KanjiNoDigit;
        }   // end isKanjiNoDigit()

        public boolean isNotKanjiNoDigit()
        {
            return this != KanjiNoDigit;
        }   // end isNotKanjiNoDigit()

        public boolean isKanjiWithDigit()
        {
            return this == KanjiWithDigit;
        }   // end isKanjiWithDigit()

        public boolean isNotKanjiWithDigit()
        {
            return this != KanjiWithDigit;
        }   // end isNotKanjiWithDigit()

        public boolean isKatakanaAiueo()
        {
            return this == KatakanaAiueo;
        }   // end isKatakanaAiueo()

        public boolean isNotKatakanaAiueo()
        {
            return this != KatakanaAiueo;
        }   // end isNotKatakanaAiueo()

        public boolean isKatakanaIroha()
        {
            return this == KatakanaIroha;
        }   // end isKatakanaIroha()

        public boolean isNotKatakanaIroha()
        {
            return this != KatakanaIroha;
        }   // end isNotKatakanaIroha()

        public boolean isDoubleByte()
        {
            return this == DoubleByte;
        }   // end isDoubleByte()

        public boolean isNotDoubleByte()
        {
            return this != DoubleByte;
        }   // end isNotDoubleByte()

        public boolean isSingleByte()
        {
            return this == SingleByte;
        }   // end isSingleByte()

        public boolean isNotSingleByte()
        {
            return this != SingleByte;
        }   // end isNotSingleByte()

        public boolean isKanji3()
        {
            return this == Kanji3;
        }   // end isKanji3()

        public boolean isNotKanji3()
        {
            return this != Kanji3;
        }   // end isNotKanji3()

        public boolean isKanji4()
        {
            return this == Kanji4;
        }   // end isKanji4()

        public boolean isNotKanji4()
        {
            return this != Kanji4;
        }   // end isNotKanji4()

        public boolean isCircle()
        {
            return this == Circle;
        }   // end isCircle()

        public boolean isNotCircle()
        {
            return this != Circle;
        }   // end isNotCircle()

        public boolean isArabicDbl()
        {
            return this == ArabicDbl;
        }   // end isArabicDbl()

        public boolean isNotArabicDbl()
        {
            return this != ArabicDbl;
        }   // end isNotArabicDbl()

        public boolean isKatakanaDblAiueo()
        {
            return this == KatakanaDblAiueo;
        }   // end isKatakanaDblAiueo()

        public boolean isNotKatakanaDblAiueo()
        {
            return this != KatakanaDblAiueo;
        }   // end isNotKatakanaDblAiueo()

        public boolean isKatakanaDblIroha()
        {
            return this == KatakanaDblIroha;
        }   // end isKatakanaDblIroha()

        public boolean isNotKatakanaDblIroha()
        {
            return this != KatakanaDblIroha;
        }   // end isNotKatakanaDblIroha()

        public boolean isArabicLeadingZero()
        {
            return this == ArabicLeadingZero;
        }   // end isArabicLeadingZero()

        public boolean isNotArabicLeadingZero()
        {
            return this != ArabicLeadingZero;
        }   // end isNotArabicLeadingZero()

        public boolean isBullet()
        {
            return this == Bullet;
        }   // end isBullet()

        public boolean isNotBullet()
        {
            return this != Bullet;
        }   // end isNotBullet()

        public boolean isKorean2()
        {
            return this == Korean2;
        }   // end isKorean2()

        public boolean isNotKorean2()
        {
            return this != Korean2;
        }   // end isNotKorean2()

        public boolean isKorean1()
        {
            return this == Korean1;
        }   // end isKorean1()

        public boolean isNotKorean1()
        {
            return this != Korean1;
        }   // end isNotKorean1()

        public boolean isChinese1()
        {
            return this == Chinese1;
        }   // end isChinese1()

        public boolean isNotChinese1()
        {
            return this != Chinese1;
        }   // end isNotChinese1()

        public boolean isChinese2()
        {
            return this == Chinese2;
        }   // end isChinese2()

        public boolean isNotChinese2()
        {
            return this != Chinese2;
        }   // end isNotChinese2()

        public boolean isChinese3()
        {
            return this == Chinese3;
        }   // end isChinese3()

        public boolean isNotChinese3()
        {
            return this != Chinese3;
        }   // end isNotChinese3()

        public boolean isChinese4()
        {
            return this == Chinese4;
        }   // end isChinese4()

        public boolean isNotChinese4()
        {
            return this != Chinese4;
        }   // end isNotChinese4()

        public boolean isChineseZodiac1()
        {
            return this == ChineseZodiac1;
        }   // end isChineseZodiac1()

        public boolean isNotChineseZodiac1()
        {
            return this != ChineseZodiac1;
        }   // end isNotChineseZodiac1()

        public boolean isChineseZodiac2()
        {
            return this == ChineseZodiac2;
        }   // end isChineseZodiac2()

        public boolean isNotChineseZodiac2()
        {
            return this != ChineseZodiac2;
        }   // end isNotChineseZodiac2()

        public boolean isChineseZodiac3()
        {
            return this == ChineseZodiac3;
        }   // end isChineseZodiac3()

        public boolean isNotChineseZodiac3()
        {
            return this != ChineseZodiac3;
        }   // end isNotChineseZodiac3()

        public boolean isTaiwaneseDbl1()
        {
            return this == TaiwaneseDbl1;
        }   // end isTaiwaneseDbl1()

        public boolean isNotTaiwaneseDbl1()
        {
            return this != TaiwaneseDbl1;
        }   // end isNotTaiwaneseDbl1()

        public boolean isTaiwaneseDbl2()
        {
            return this == TaiwaneseDbl2;
        }   // end isTaiwaneseDbl2()

        public boolean isNotTaiwaneseDbl2()
        {
            return this != TaiwaneseDbl2;
        }   // end isNotTaiwaneseDbl2()

        public boolean isTaiwaneseDbl3()
        {
            return this == TaiwaneseDbl3;
        }   // end isTaiwaneseDbl3()

        public boolean isNotTaiwaneseDbl3()
        {
            return this != TaiwaneseDbl3;
        }   // end isNotTaiwaneseDbl3()

        public boolean isTaiwaneseDbl4()
        {
            return this == TaiwaneseDbl4;
        }   // end isTaiwaneseDbl4()

        public boolean isNotTaiwaneseDbl4()
        {
            return this != TaiwaneseDbl4;
        }   // end isNotTaiwaneseDbl4()

        public boolean isChineseDbl1()
        {
            return this == ChineseDbl1;
        }   // end isChineseDbl1()

        public boolean isNotChineseDbl1()
        {
            return this != ChineseDbl1;
        }   // end isNotChineseDbl1()

        public boolean isChineseDbl2()
        {
            return this == ChineseDbl2;
        }   // end isChineseDbl2()

        public boolean isNotChineseDbl2()
        {
            return this != ChineseDbl2;
        }   // end isNotChineseDbl2()

        public boolean isChineseDbl3()
        {
            return this == ChineseDbl3;
        }   // end isChineseDbl3()

        public boolean isNotChineseDbl3()
        {
            return this != ChineseDbl3;
        }   // end isNotChineseDbl3()

        public boolean isChineseDbl4()
        {
            return this == ChineseDbl4;
        }   // end isChineseDbl4()

        public boolean isNotChineseDbl4()
        {
            return this != ChineseDbl4;
        }   // end isNotChineseDbl4()

        public boolean isKoreanDbl1()
        {
            return this == KoreanDbl1;
        }   // end isKoreanDbl1()

        public boolean isNotKoreanDbl1()
        {
            return this != KoreanDbl1;
        }   // end isNotKoreanDbl1()

        public boolean isKoreanDbl2()
        {
            return this == KoreanDbl2;
        }   // end isKoreanDbl2()

        public boolean isNotKoreanDbl2()
        {
            return this != KoreanDbl2;
        }   // end isNotKoreanDbl2()

        public boolean isKoreanDbl3()
        {
            return this == KoreanDbl3;
        }   // end isKoreanDbl3()

        public boolean isNotKoreanDbl3()
        {
            return this != KoreanDbl3;
        }   // end isNotKoreanDbl3()

        public boolean isKoreanDbl4()
        {
            return this == KoreanDbl4;
        }   // end isKoreanDbl4()

        public boolean isNotKoreanDbl4()
        {
            return this != KoreanDbl4;
        }   // end isNotKoreanDbl4()

        public boolean isHebrewNonStdDecimal()
        {
            return this == HebrewNonStdDecimal;
        }   // end isHebrewNonStdDecimal()

        public boolean isNotHebrewNonStdDecimal()
        {
            return this != HebrewNonStdDecimal;
        }   // end isNotHebrewNonStdDecimal()

        public boolean isArabicAlifBaTah()
        {
            return this == ArabicAlifBaTah;
        }   // end isArabicAlifBaTah()

        public boolean isNotArabicAlifBaTah()
        {
            return this != ArabicAlifBaTah;
        }   // end isNotArabicAlifBaTah()

        public boolean isHebrewBiblical()
        {
            return this == HebrewBiblical;
        }   // end isHebrewBiblical()

        public boolean isNotHebrewBiblical()
        {
            return this != HebrewBiblical;
        }   // end isNotHebrewBiblical()

        public boolean isArabicAbjad()
        {
            return this == ArabicAbjad;
        }   // end isArabicAbjad()

        public boolean isNotArabicAbjad()
        {
            return this != ArabicAbjad;
        }   // end isNotArabicAbjad()

        public boolean isNoNumber()
        {
            return this == NoNumber;
        }   // end isNoNumber()

        public boolean isNotNoNumber()
        {
            return this != NoNumber;
        }   // end isNotNoNumber()
    }   // end enum LevelNumberingType

    /**
     * What is the follow code?
     **/
    public enum LevelFollowCode
    {
        /**
         * Unknown follow code
         **/
        UNKNOWN(-1),

        /**
         * Tab after number
         **/
        Tab(0),

        /**
         * Space after number
         **/
        Space(1),

        /**
         * Nothing after number
         **/
        Nothing(2);

        /**
         * The number that levelfollow carries. 0 means tab, 1 means space, 2 means nothing;
         * UNKNOWN uses -1.
         */
        private int code;

        LevelFollowCode( int theCode )
        {
            code = theCode;
        }   // end LevelFollowCode( int )

        public int getCode()
        {
            return code;
        }   // end getCode()

        public boolean isUnknown()
        {
            return this == UNKNOWN;
        }   // end isUnknown()

        public boolean isNotUnknown()
        {
            return this != UNKNOWN;
        }   // end isNotUnknown()

        public boolean isTab()
        {
            return this == Tab;
        }   // end isTab()

        public boolean isNotTab()
        {
            return this != Tab;
        }   // end isNotTab()

        public boolean isSpace()
        {
            return this == Space;
        }   // end isSpace()

        public boolean isNotSpace()
        {
            return this != Space;
        }   // end isNotSpace()

        public boolean isNothing()
        {
            return this == Nothing;
        }   // end isNothing()

        public boolean isNotNothing()
        {
            return this != Nothing;
        }   // end isNotNothing()

        /**
         * Linear search that falls back to UNKNOWN for any other code, including negative ones,
         * and never returns null.
         */
        public static LevelFollowCode getLevelFollowCode( int theCode )
        {
            LevelFollowCode result = UNKNOWN;
            LevelFollowCode[] codes = values();
            LevelFollowCode aCode;

            for ( int i = 0; i < codes.length; i++ )
            {
                aCode = codes [i];

                if ( aCode.getCode() == theCode )
                {
                    result = aCode;
                    break;
                }   // if aCode is the one to return
            }   // for loop over all codes

            return result;
        }   // end getLevelFollowCode( int )
    }   // end enum LevelFollowCode

    /**
     * Justification codes shared by leveljc and leveljcn. 0 is left, 1 is center, 2 is right;
     * UNKNOWN uses -1.
     */
    public enum JustificationType
    {
        UNKNOWN( -1 ),
        Left( 0 ),
        Center( 1 ),
        Right( 2 );

        private int code;

        JustificationType( int theCode )
        {
            code = theCode;
        }   // end JustificationType( int )

        public int getCode()
        {
            return code;
        }   // end getCode()

        public boolean isUnknown()
        {
            return this == UNKNOWN;
        }   // end isUnknown()

        public boolean isNotUnknown()
        {
            return this != UNKNOWN;
        }   // end isNotUnknown()

        public boolean isLeft()
        {
            return this == Left;
        }   // end isLeft()

        public boolean isNotLeft()
        {
            return this != Left;
        }   // end isNotLeft()

        public boolean isRight()
        {
            return this == Right;
        }   // end isRight()

        public boolean isNotRight()
        {
            return this != Right;
        }   // end isNotRight()

        public boolean isCenter()
        {
            return this == Center;
        }   // end isCenter()

        public boolean isNotCenter()
        {
            return this != Center;
        }   // end isNotCenter()

        /**
         * Returns the first constant whose code matches, or UNKNOWN when none does. For example, 1
         * gives Center and 3 gives UNKNOWN.
         */
        public static JustificationType getJustificationType( int theCode )
        {
            JustificationType result = UNKNOWN;
            JustificationType[] types = values();
            JustificationType aType;

            for ( int i = 0; i < types.length; i++ )
            {
                aType = types [i];

                if ( aType.getCode() == theCode )
                {
                    result = aType;
                    break;
                }   // if aType is the one to return
            }   // for loop over all types

            return result;
        }   // end getJustificationType( int )
    }   // end enum JustificationType
}   // end class ListLevelDestination
