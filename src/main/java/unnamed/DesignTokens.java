/*
 * Holds thirty groups of five static constants, sharing an index: a NamedText, two packed Units
 * values, a ratio and a ShapeToken. The static block sets them in index order. Most fields copy
 * the previous group's constant, so values chain forward from a few roots.
 */
package unnamed;

public abstract class DesignTokens
{
    /**
     * Every field is final and set only in the static block, so no group can be changed after
     * class loading.
     */
    public static final NamedText colorToken0;
    /**
     * Every sizeDp is built with Units.ofDouble and every sizeSp with Units.ofInt; in each group
     * the sizeDp number is the larger of the two.
     */
    public static final long sizeDp0;
    public static final long sizeSp0;
    public static final long ratio0;
    /**
     * Each shape field ends up as one of ShapeTokens.PRIMARY, SECONDARY or TERTIARY, reached by
     * copying an earlier shape.
     */
    public static final ShapeToken shape0;
    public static final NamedText colorToken1;
    public static final long sizeDp1;
    public static final long sizeSp1;
    public static final long ratio1;
    public static final ShapeToken shape1;
    public static final NamedText colorToken2;
    public static final long sizeDp2;
    public static final long sizeSp2;
    public static final long ratio2;
    public static final ShapeToken shape2;
    public static final NamedText colorToken3;
    public static final long sizeDp3;
    public static final long sizeSp3;
    public static final long ratio3;
    public static final ShapeToken shape3;
    public static final NamedText colorToken4;
    public static final long sizeDp4;
    public static final long sizeSp4;
    public static final long ratio4;
    public static final ShapeToken shape4;
    public static final NamedText colorToken5;
    public static final long sizeDp5;
    public static final long sizeSp5;
    public static final long ratio5;
    public static final ShapeToken shape5;
    public static final NamedText colorToken6;
    public static final long sizeDp6;
    public static final long sizeSp6;
    public static final long ratio6;
    public static final ShapeToken shape6;
    public static final NamedText colorToken7;
    public static final long sizeDp7;
    public static final long sizeSp7;
    public static final long ratio7;
    public static final ShapeToken shape7;
    public static final NamedText colorToken8;
    public static final long sizeDp8;
    public static final long sizeSp8;
    public static final long ratio8;
    public static final ShapeToken shape8;
    public static final NamedText colorToken9;
    public static final long sizeDp9;
    public static final long sizeSp9;
    public static final long ratio9;
    public static final ShapeToken shape9;
    public static final NamedText colorToken10;
    public static final long sizeDp10;
    public static final long sizeSp10;
    public static final long ratio10;
    public static final ShapeToken shape10;
    public static final NamedText colorToken11;
    public static final long sizeDp11;
    public static final long sizeSp11;
    public static final long ratio11;
    public static final ShapeToken shape11;
    public static final NamedText colorToken12;
    public static final long sizeDp12;
    public static final long sizeSp12;
    public static final long ratio12;
    public static final ShapeToken shape12;
    public static final NamedText colorToken13;
    public static final long sizeDp13;
    public static final long sizeSp13;
    public static final long ratio13;
    public static final ShapeToken shape13;
    public static final NamedText colorToken14;
    public static final long sizeDp14;
    public static final long sizeSp14;
    public static final long ratio14;
    public static final ShapeToken shape14;
    public static final NamedText colorToken15;
    public static final long sizeDp15;
    public static final long sizeSp15;
    public static final long ratio15;
    public static final ShapeToken shape15;
    public static final NamedText colorToken16;
    public static final long sizeDp16;
    public static final long sizeSp16;
    public static final long ratio16;
    public static final ShapeToken shape16;
    public static final NamedText colorToken17;
    public static final long sizeDp17;
    public static final long sizeSp17;
    public static final long ratio17;
    public static final ShapeToken shape17;
    public static final NamedText colorToken18;
    public static final long sizeDp18;
    public static final long sizeSp18;
    public static final long ratio18;
    public static final ShapeToken shape18;
    public static final NamedText colorToken19;
    public static final long sizeDp19;
    public static final long sizeSp19;
    public static final long ratio19;
    public static final ShapeToken shape19;
    public static final NamedText colorToken20;
    public static final long sizeDp20;
    public static final long sizeSp20;
    public static final long ratio20;
    public static final ShapeToken shape20;
    public static final NamedText colorToken21;
    public static final long sizeDp21;
    public static final long sizeSp21;
    public static final long ratio21;
    public static final ShapeToken shape21;
    public static final NamedText colorToken22;
    public static final long sizeDp22;
    public static final long sizeSp22;
    public static final long ratio22;
    public static final ShapeToken shape22;
    public static final NamedText colorToken23;
    public static final long sizeDp23;
    public static final long sizeSp23;
    public static final long ratio23;
    public static final ShapeToken shape23;
    public static final NamedText colorToken24;
    public static final long sizeDp24;
    public static final long sizeSp24;
    public static final long ratio24;
    public static final ShapeToken shape24;
    public static final NamedText colorToken25;
    public static final long sizeDp25;
    public static final long sizeSp25;
    public static final long ratio25;
    public static final ShapeToken shape25;
    public static final NamedText colorToken26;
    public static final long sizeDp26;
    public static final long sizeSp26;
    public static final long ratio26;
    public static final ShapeToken shape26;
    public static final NamedText colorToken27;
    public static final long sizeDp27;
    public static final long sizeSp27;
    public static final long ratio27;
    public static final ShapeToken shape27;
    public static final NamedText colorToken28;
    public static final long sizeDp28;
    public static final long sizeSp28;
    public static final long ratio28;
    public static final ShapeToken shape28;
    public static final NamedText colorToken29;
    public static final long sizeDp29;
    public static final long sizeSp29;
    public static final long ratio29;
    public static final ShapeToken shape29;

    /**
     * Assignments must stay in this order: each group reads finals set earlier, and Java rejects
     * reading a blank static final before it is assigned.
     */
    static
    {
        final ShapeToken defaultShape = ShapeTokens.PRIMARY;

        // colorToken1 through colorToken29 each copy the one before, so all thirty hold
        // NamedTexts.DEFAULT.
        colorToken0 = NamedTexts.DEFAULT;
        sizeDp0 = Units.ofDouble(24.0);
        sizeSp0 = Units.ofInt(16);
        ratio0 = Units.ofDouble(0.5);
        // shape1 through shape8 copy this one down the chain, so groups 0 to 8 all use TERTIARY.
        shape0 = ShapeTokens.TERTIARY;

        colorToken1 = colorToken0;
        sizeDp1 = Units.ofDouble(20.0);
        sizeSp1 = Units.ofInt(14);
        ratio1 = Units.ofDouble(0.2);
        shape1 = shape0;

        colorToken2 = colorToken1;
        sizeDp2 = Units.ofDouble(16.0);
        sizeSp2 = Units.ofInt(12);
        ratio2 = Units.ofDouble(0.4);
        shape2 = shape1;

        colorToken3 = colorToken2;
        // Groups 3 to 8 step down in size: 64, 52, 44, 40, 36, 32 for sizeDp and 57, 45, 36, 32,
        // 28, 24 for sizeSp.
        sizeDp3 = Units.ofDouble(64.0);
        sizeSp3 = Units.ofInt(57);
        // ratio3 is the only negative ratio; it is made from the positive 0.2 rather than written
        // directly with Units.ofDouble.
        final long baseSpacing = Units.ofDouble(0.2);
        // baseSpacing goes through Units.checkArithmetic before its value is read and repacked.
        Units.checkArithmetic(baseSpacing);
        // negated value, keeping the unit bits of baseSpacing
        ratio3 = Units.pack(-UnitValues.valueOf(baseSpacing), baseSpacing & 0xff00000000L);
        shape3 = shape2;

        colorToken4 = colorToken3;
        sizeDp4 = Units.ofDouble(52.0);
        sizeSp4 = Units.ofInt(45);
        // Ratios for groups 4 to 8 are all 0.0 from Units.ofDouble.
        ratio4 = Units.ofDouble(0.0);
        shape4 = shape3;

        colorToken5 = colorToken4;
        sizeDp5 = Units.ofDouble(44.0);
        sizeSp5 = Units.ofInt(36);
        ratio5 = Units.ofDouble(0.0);
        shape5 = shape4;

        colorToken6 = colorToken5;
        sizeDp6 = Units.ofDouble(40.0);
        sizeSp6 = Units.ofInt(32);
        ratio6 = Units.ofDouble(0.0);
        shape6 = shape5;

        colorToken7 = colorToken6;
        sizeDp7 = Units.ofDouble(36.0);
        sizeSp7 = Units.ofInt(28);
        ratio7 = Units.ofDouble(0.0);
        shape7 = shape6;

        colorToken8 = colorToken7;
        sizeDp8 = Units.ofDouble(32.0);
        sizeSp8 = Units.ofInt(24);
        ratio8 = Units.ofDouble(0.0);
        shape8 = shape7;

        colorToken9 = colorToken8;
        sizeDp9 = Units.ofDouble(20.0);
        sizeSp9 = Units.ofInt(14);
        ratio9 = Units.ofDouble(0.1);
        // A new root: groups 9, 10 and 11 take SECONDARY, and group 13 picks it back up.
        shape9 = ShapeTokens.SECONDARY;

        colorToken10 = colorToken9;
        sizeDp10 = Units.ofDouble(16.0);
        sizeSp10 = Units.ofInt(12);
        ratio10 = Units.ofDouble(0.5);
        shape10 = shape9;

        colorToken11 = colorToken10;
        sizeDp11 = Units.ofDouble(16.0);
        sizeSp11 = Units.ofInt(11);
        ratio11 = Units.ofDouble(0.5);
        shape11 = shape10;

        colorToken12 = colorToken11;
        // Group 12 sits between 11 and 13 with sizes 28 and 22 and ratio 0.0.
        sizeDp12 = Units.ofDouble(28.0);
        sizeSp12 = Units.ofInt(22);
        ratio12 = Units.ofDouble(0.0);
        // Copies shape8 rather than shape11, so group 12 is TERTIARY while its neighbours are
        // SECONDARY.
        shape12 = shape8;

        colorToken13 = colorToken12;
        sizeDp13 = Units.ofDouble(24.0);
        sizeSp13 = Units.ofInt(16);
        ratio13 = Units.ofDouble(0.2);
        // Copies shape11, returning to SECONDARY; shapes 14 through 23 then chain from here.
        shape13 = shape11;

        colorToken14 = colorToken13;
        sizeDp14 = Units.ofDouble(20.0);
        sizeSp14 = Units.ofInt(14);
        ratio14 = Units.ofDouble(0.1);
        shape14 = shape13;

        // Groups 15 to 17 repeat the sizes of groups 0 to 2 (24/16, 20/14, 16/12) but only the
        // last keeps its ratio: 0.15 and 0.25 replace 0.5 and 0.2, and 0.4 stays.
        colorToken15 = colorToken14;
        sizeDp15 = Units.ofDouble(24.0);
        sizeSp15 = Units.ofInt(16);
        ratio15 = Units.ofDouble(0.15);
        shape15 = shape14;

        colorToken16 = colorToken15;
        sizeDp16 = Units.ofDouble(20.0);
        sizeSp16 = Units.ofInt(14);
        ratio16 = Units.ofDouble(0.25);
        shape16 = shape15;

        colorToken17 = colorToken16;
        sizeDp17 = Units.ofDouble(16.0);
        sizeSp17 = Units.ofInt(12);
        ratio17 = Units.ofDouble(0.4);
        shape17 = shape16;

        colorToken18 = colorToken17;
        // Groups 18 to 23 repeat the sizes of groups 3 to 8, starting with 64 and 57.
        sizeDp18 = Units.ofDouble(64.0);
        sizeSp18 = Units.ofInt(57);
        // Ratios for groups 18 to 23 use Units.ofInt(0), where groups 4 to 8 used
        // Units.ofDouble(0.0).
        ratio18 = Units.ofInt(0);
        shape18 = shape17;

        colorToken19 = colorToken18;
        sizeDp19 = Units.ofDouble(52.0);
        sizeSp19 = Units.ofInt(45);
        ratio19 = Units.ofInt(0);
        shape19 = shape18;

        colorToken20 = colorToken19;
        sizeDp20 = Units.ofDouble(44.0);
        sizeSp20 = Units.ofInt(36);
        ratio20 = Units.ofInt(0);
        shape20 = shape19;

        colorToken21 = colorToken20;
        sizeDp21 = Units.ofDouble(40.0);
        sizeSp21 = Units.ofInt(32);
        ratio21 = Units.ofInt(0);
        shape21 = shape20;

        colorToken22 = colorToken21;
        sizeDp22 = Units.ofDouble(36.0);
        sizeSp22 = Units.ofInt(28);
        ratio22 = Units.ofInt(0);
        shape22 = shape21;

        colorToken23 = colorToken22;
        sizeDp23 = Units.ofDouble(32.0);
        sizeSp23 = Units.ofInt(24);
        ratio23 = Units.ofInt(0);
        shape23 = shape22;

        // Groups 24 to 29 mirror groups 9 to 14 in size and ratio, except that group 28 has ratio
        // 0.15 where group 13 had 0.2.
        colorToken24 = colorToken23;
        sizeDp24 = Units.ofDouble(20.0);
        sizeSp24 = Units.ofInt(14);
        ratio24 = Units.ofDouble(0.1);
        // A third root: groups 24, 25, 26, 28 and 29 use PRIMARY.
        shape24 = ShapeTokens.PRIMARY;

        colorToken25 = colorToken24;
        sizeDp25 = Units.ofDouble(16.0);
        sizeSp25 = Units.ofInt(12);
        ratio25 = Units.ofDouble(0.5);
        shape25 = shape24;

        colorToken26 = colorToken25;
        sizeDp26 = Units.ofDouble(16.0);
        sizeSp26 = Units.ofInt(11);
        ratio26 = Units.ofDouble(0.5);
        shape26 = shape25;

        colorToken27 = colorToken26;
        sizeDp27 = Units.ofDouble(28.0);
        sizeSp27 = Units.ofInt(22);
        ratio27 = Units.ofInt(0);
        // Copies shape23, so group 27 alone among 24 to 29 is SECONDARY, just as group 12 broke
        // from its neighbours.
        shape27 = shape23;

        colorToken28 = colorToken27;
        sizeDp28 = Units.ofDouble(24.0);
        sizeSp28 = Units.ofInt(16);
        ratio28 = Units.ofDouble(0.15);
        shape28 = shape26;

        colorToken29 = colorToken28;
        sizeDp29 = Units.ofDouble(20.0);
        sizeSp29 = Units.ofInt(14);
        ratio29 = Units.ofDouble(0.1);
        shape29 = shape28;
    }
}
