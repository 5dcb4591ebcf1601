/*
 * Holds two fixed groups of integers that are set once, when the class is first initialized: 319
 * int fields and 34 int arrays, all declared final with no initializer and then filled by the
 * single static block below. Each array lists 32-bit hex ids in strictly ascending order, with no
 * id repeated inside one array, and each starts with the ids that begin 0x0101 before the ones
 * that begin 0x7f03. The int fields hold small values from 0 to 66, the span of positions
 * available in these arrays. The class itself does not record which array a given int field is
 * meant for, and it has no methods, so Java's class initialization is the only ordering involved.
 */
package app.resources.ids;

/**
 * Styleable attribute indices and the attribute id arrays they index into.
 */
public final class StyleableIds {

    /**
     * Declared as a blank final, so the compiler demands exactly one assignment to it in the
     * static block. Because it is not a compile-time constant, code in other classes reads it at
     * run time, which first triggers initialization of this class, and it cannot be used as a
     * switch case label.
     */
    public final static int attrIndex1;
    /**
     * Like every field in this run, its value is a position, not an id. The same small number can
     * be valid for one array and out of range for a shorter one, so the array a field is used with
     * matters as much as its value.
     */
    public final static int attrIndex2;
    public final static int attrIndex3;
    public final static int attrIndex4;
    public final static int attrIndex5;
    public final static int attrIndex6;
    public final static int attrIndex7;
    public final static int attrIndex8;
    public final static int attrIndex9;
    public final static int attrIndex10;
    public final static int attrIndex11;
    public final static int attrIndex12;
    public final static int attrIndex13;
    public final static int attrIndex14;
    public final static int attrIndex15;
    public final static int attrIndex16;
    public final static int attrIndex17;
    public final static int attrIndex18;
    public final static int attrIndex19;
    public final static int attrIndex20;
    public final static int attrIndex21;
    public final static int attrIndex22;
    public final static int attrIndex23;
    public final static int attrIndex24;
    public final static int attrIndex25;
    public final static int attrIndex26;
    public final static int attrIndex27;
    public final static int attrIndex28;
    public final static int attrIndex29;
    public final static int attrIndex30;
    public final static int attrIndex31;
    public final static int attrIndex32;
    public final static int attrIndex33;
    public final static int attrIndex34;
    public final static int attrIndex35;
    public final static int attrIndex36;
    public final static int attrIndex37;
    public final static int attrIndex38;
    public final static int attrIndex39;
    public final static int attrIndex40;
    public final static int attrIndex41;
    public final static int attrIndex42;
    public final static int attrIndex43;
    public final static int attrIndex44;
    public final static int attrIndex45;
    public final static int attrIndex46;
    public final static int attrIndex47;
    public final static int attrIndex48;
    public final static int attrIndex49;
    public final static int attrIndex50;
    public final static int attrIndex51;
    public final static int attrIndex52;
    public final static int attrIndex53;
    public final static int attrIndex54;
    public final static int attrIndex55;
    public final static int attrIndex56;
    public final static int attrIndex57;
    public final static int attrIndex58;
    public final static int attrIndex59;
    public final static int attrIndex60;
    public final static int attrIndex61;
    public final static int attrIndex62;
    public final static int attrIndex63;
    public final static int attrIndex64;
    public final static int attrIndex65;
    public final static int attrIndex66;
    public final static int attrIndex67;
    public final static int attrIndex68;
    public final static int attrIndex69;
    public final static int attrIndex70;
    public final static int attrIndex71;
    public final static int attrIndex72;
    public final static int attrIndex73;
    public final static int attrIndex74;
    public final static int attrIndex75;
    public final static int attrIndex76;
    public final static int attrIndex77;
    public final static int attrIndex78;
    public final static int attrIndex79;
    public final static int attrIndex80;
    public final static int attrIndex81;
    public final static int attrIndex82;
    public final static int attrIndex83;
    public final static int attrIndex84;
    public final static int attrIndex85;
    public final static int attrIndex86;
    public final static int attrIndex87;
    public final static int attrIndex88;
    public final static int attrIndex89;
    public final static int attrIndex90;
    public final static int attrIndex91;
    public final static int attrIndex92;
    public final static int attrIndex93;
    public final static int attrIndex94;
    public final static int attrIndex95;
    public final static int attrIndex96;
    public final static int attrIndex97;
    public final static int attrIndex98;
    public final static int attrIndex99;
    public final static int attrIndex100;
    public final static int attrIndex101;
    public final static int attrIndex102;
    public final static int attrIndex103;
    public final static int attrIndex104;
    public final static int attrIndex105;
    public final static int attrIndex106;
    public final static int attrIndex107;
    public final static int attrIndex108;
    public final static int attrIndex109;
    public final static int attrIndex110;
    public final static int attrIndex111;
    public final static int attrIndex112;
    public final static int attrIndex113;
    public final static int attrIndex114;
    public final static int attrIndex115;
    public final static int attrIndex116;
    public final static int attrIndex117;
    public final static int attrIndex118;
    public final static int attrIndex119;
    public final static int attrIndex120;
    public final static int attrIndex121;
    public final static int attrIndex122;
    public final static int attrIndex123;
    public final static int attrIndex124;
    public final static int attrIndex125;
    public final static int attrIndex126;
    public final static int attrIndex127;
    public final static int attrIndex128;
    public final static int attrIndex129;
    public final static int attrIndex130;
    public final static int attrIndex131;
    public final static int attrIndex132;
    public final static int attrIndex133;
    public final static int attrIndex134;
    public final static int attrIndex135;
    public final static int attrIndex136;
    public final static int attrIndex137;
    public final static int attrIndex138;
    public final static int attrIndex139;
    public final static int attrIndex140;
    public final static int attrIndex141;
    public final static int attrIndex142;
    public final static int attrIndex143;
    public final static int attrIndex144;
    public final static int attrIndex145;
    public final static int attrIndex146;
    public final static int attrIndex147;
    public final static int attrIndex148;
    public final static int attrIndex149;
    public final static int attrIndex150;
    public final static int attrIndex151;
    public final static int attrIndex152;
    public final static int attrIndex153;
    public final static int attrIndex154;
    public final static int attrIndex155;
    public final static int attrIndex156;
    public final static int attrIndex157;
    public final static int attrIndex158;
    public final static int attrIndex159;
    public final static int attrIndex160;
    public final static int attrIndex161;
    public final static int attrIndex162;
    public final static int attrIndex163;
    public final static int attrIndex164;
    public final static int attrIndex165;
    public final static int attrIndex166;
    public final static int attrIndex167;
    public final static int attrIndex168;
    public final static int attrIndex169;
    public final static int attrIndex170;
    public final static int attrIndex171;
    public final static int attrIndex172;
    public final static int attrIndex173;
    public final static int attrIndex174;
    public final static int attrIndex175;
    public final static int attrIndex176;
    public final static int attrIndex177;
    public final static int attrIndex178;
    public final static int attrIndex179;
    public final static int attrIndex180;
    public final static int attrIndex181;
    public final static int attrIndex182;
    public final static int attrIndex183;
    public final static int attrIndex184;
    public final static int attrIndex185;
    public final static int attrIndex186;
    public final static int attrIndex187;
    public final static int attrIndex188;
    public final static int attrIndex189;
    public final static int attrIndex190;
    public final static int attrIndex191;
    public final static int attrIndex192;
    public final static int attrIndex193;
    public final static int attrIndex194;
    public final static int attrIndex195;
    public final static int attrIndex196;
    public final static int attrIndex197;
    public final static int attrIndex198;
    public final static int attrIndex199;
    public final static int attrIndex200;
    public final static int attrIndex201;
    public final static int attrIndex202;
    public final static int attrIndex203;
    public final static int attrIndex204;
    public final static int attrIndex205;
    public final static int attrIndex206;
    public final static int attrIndex207;
    public final static int attrIndex208;
    public final static int attrIndex209;
    public final static int attrIndex210;
    public final static int attrIndex211;
    public final static int attrIndex212;
    public final static int attrIndex213;
    public final static int attrIndex214;
    public final static int attrIndex215;
    public final static int attrIndex216;
    public final static int attrIndex217;
    public final static int attrIndex218;
    public final static int attrIndex219;
    public final static int attrIndex220;
    public final static int attrIndex221;
    public final static int attrIndex222;
    public final static int attrIndex223;
    public final static int attrIndex224;
    public final static int attrIndex225;
    public final static int attrIndex226;
    public final static int attrIndex227;
    public final static int attrIndex228;
    public final static int attrIndex229;
    public final static int attrIndex230;
    public final static int attrIndex231;
    public final static int attrIndex232;
    public final static int attrIndex233;
    public final static int attrIndex234;
    public final static int attrIndex235;
    public final static int attrIndex236;
    public final static int attrIndex237;
    public final static int attrIndex238;
    public final static int attrIndex239;
    public final static int attrIndex240;
    public final static int attrIndex241;
    public final static int attrIndex242;
    public final static int attrIndex243;
    public final static int attrIndex244;
    public final static int attrIndex245;
    public final static int attrIndex246;
    public final static int attrIndex247;
    public final static int attrIndex248;
    public final static int attrIndex249;
    public final static int attrIndex250;
    public final static int attrIndex251;
    public final static int attrIndex252;
    public final static int attrIndex253;
    public final static int attrIndex254;
    public final static int attrIndex255;
    public final static int attrIndex256;
    public final static int attrIndex257;
    public final static int attrIndex258;
    public final static int attrIndex259;
    public final static int attrIndex260;
    public final static int attrIndex261;
    public final static int attrIndex262;
    public final static int attrIndex263;
    public final static int attrIndex264;
    public final static int attrIndex265;
    public final static int attrIndex266;
    public final static int attrIndex267;
    public final static int attrIndex268;
    public final static int attrIndex269;
    public final static int attrIndex270;
    public final static int attrIndex271;
    public final static int attrIndex272;
    public final static int attrIndex273;
    public final static int attrIndex274;
    public final static int attrIndex275;
    public final static int attrIndex276;
    public final static int attrIndex277;
    public final static int attrIndex278;
    public final static int attrIndex279;
    public final static int attrIndex280;
    public final static int attrIndex281;
    public final static int attrIndex282;
    public final static int attrIndex283;
    public final static int attrIndex284;
    public final static int attrIndex285;
    public final static int attrIndex286;
    public final static int attrIndex287;
    public final static int attrIndex288;
    public final static int attrIndex289;
    public final static int attrIndex290;
    public final static int attrIndex291;
    public final static int attrIndex292;
    public final static int attrIndex293;
    public final static int attrIndex294;
    public final static int attrIndex295;
    public final static int attrIndex296;
    public final static int attrIndex297;
    public final static int attrIndex298;
    public final static int attrIndex299;
    public final static int attrIndex300;
    public final static int attrIndex301;
    public final static int attrIndex302;
    public final static int attrIndex303;
    public final static int attrIndex304;
    public final static int attrIndex305;
    public final static int attrIndex306;
    public final static int attrIndex307;
    public final static int attrIndex308;
    public final static int attrIndex309;
    public final static int attrIndex310;
    public final static int attrIndex311;
    public final static int attrIndex312;
    public final static int attrIndex313;
    public final static int attrIndex314;
    public final static int attrIndex315;
    public final static int attrIndex316;
    public final static int attrIndex317;
    public final static int attrIndex318;
    /**
     * The last of the 319 index fields. A new field added here must also get an assignment in the
     * static block, or the blank final makes compilation fail.
     */
    public final static int attrIndex319;

    /**
     * Array fields are final only as references: each name stays bound to the array built in the
     * static block, and that array's length is fixed there. Every index value used against an
     * array must stay below that length.
     */
    public final static int[] attrIdSet1;
    public final static int[] attrIdSet2;
    public final static int[] attrIdSet3;
    public final static int[] attrIdSet4;
    public final static int[] attrIdSet5;
    public final static int[] attrIdSet6;
    public final static int[] attrIdSet7;
    public final static int[] attrIdSet8;
    public final static int[] attrIdSet9;
    public final static int[] attrIdSet10;
    public final static int[] attrIdSet11;
    public final static int[] attrIdSet12;
    public final static int[] attrIdSet13;
    public final static int[] attrIdSet14;
    public final static int[] attrIdSet15;
    public final static int[] attrIdSet16;
    public final static int[] attrIdSet17;
    public final static int[] attrIdSet18;
    public final static int[] attrIdSet19;
    public final static int[] attrIdSet20;
    public final static int[] attrIdSet21;
    public final static int[] attrIdSet22;
    public final static int[] attrIdSet23;
    public final static int[] attrIdSet24;
    public final static int[] attrIdSet25;
    public final static int[] attrIdSet26;
    public final static int[] attrIdSet27;
    public final static int[] attrIdSet28;
    public final static int[] attrIdSet29;
    public final static int[] attrIdSet30;
    public final static int[] attrIdSet31;
    public final static int[] attrIdSet32;
    public final static int[] attrIdSet33;
    /**
     * The last of the 34 arrays. Its three entries make positions 0 to 2 the only valid ones for
     * it.
     */
    public final static int[] attrIdSet34;

    static {

        // Runs once, during class initialization: it assigns all index fields first and then
        // builds all arrays. No assignment here reads another field, so reordering these lines
        // would not change any value. The 29 given to attrIndex1 is below the length of only
        // attrIdSet5 (42 entries) and attrIdSet33 (67 entries).
        attrIndex1 = 29;
        attrIndex2 = 3;
        attrIndex3 = 22;
        attrIndex4 = 35;
        attrIndex5 = 4;
        attrIndex6 = 14;
        // Value 1 is the second position, valid for every array except the four single-entry ones
        // (attrIdSet12, attrIdSet26, attrIdSet27 and attrIdSet32), where only 0 exists.
        attrIndex7 = 1;
        attrIndex8 = 21;
        attrIndex9 = 7;
        attrIndex10 = 1;
        attrIndex11 = 34;
        attrIndex12 = 8;
        // attrIndex12 and attrIndex13 both hold 8, and many other fields here share values too, so
        // a value never identifies a single field. Position 8 needs an array of at least nine
        // entries, such as attrIdSet3, attrIdSet4, attrIdSet5 or attrIdSet9.
        attrIndex13 = 8;
        attrIndex14 = 4;
        attrIndex15 = 5;
        // A value of 0 selects the first entry of whatever array it is paired with, so it is the
        // one value valid for all 34 arrays, including the single-entry ones.
        attrIndex16 = 0;
        attrIndex17 = 4;
        attrIndex18 = 2;
        attrIndex19 = 6;
        // Position 53 exists only in an array of at least 54 entries. The only such array here is
        // attrIdSet33, with 67.
        attrIndex20 = 53;
        attrIndex21 = 15;
        attrIndex22 = 17;
        attrIndex23 = 49;
        attrIndex24 = 9;
        attrIndex25 = 0;
        attrIndex26 = 43;
        attrIndex27 = 3;
        attrIndex28 = 0;
        attrIndex29 = 6;
        attrIndex30 = 12;
        attrIndex31 = 0;
        attrIndex32 = 6;
        attrIndex33 = 37;
        attrIndex34 = 1;
        attrIndex35 = 0;
        attrIndex36 = 1;
        attrIndex37 = 20;
        attrIndex38 = 3;
        attrIndex39 = 1;
        attrIndex40 = 14;
        attrIndex41 = 7;
        attrIndex42 = 3;
        // The largest value in the block. 66 is exactly the last position of attrIdSet33, which
        // holds 67 entries, so that array cannot lose any entry without this value going out of
        // range.
        attrIndex43 = 66;
        attrIndex44 = 50;
        attrIndex45 = 2;
        attrIndex46 = 1;
        attrIndex47 = 1;
        attrIndex48 = 2;
        attrIndex49 = 64;
        attrIndex50 = 10;
        attrIndex51 = 7;
        attrIndex52 = 8;
        attrIndex53 = 39;
        attrIndex54 = 6;
        // Position 21 needs at least 22 entries. That fits attrIdSet4 (22, where it is the last
        // slot), attrIdSet9 (23), attrIdSet30 (26), attrIdSet5 and attrIdSet33, but not
        // attrIdSet16, whose 21 entries stop at position 20.
        attrIndex55 = 21;
        attrIndex56 = 19;
        attrIndex57 = 5;
        // Position 23 needs 24 entries. attrIdSet9 stops at 22, so only attrIdSet30, attrIdSet5
        // and attrIdSet33 are long enough.
        attrIndex58 = 23;
        attrIndex59 = 14;
        attrIndex60 = 15;
        attrIndex61 = 7;
        attrIndex62 = 44;
        attrIndex63 = 8;
        attrIndex64 = 20;
        attrIndex65 = 11;
        attrIndex66 = 40;
        attrIndex67 = 15;
        attrIndex68 = 20;
        attrIndex69 = 7;
        attrIndex70 = 51;
        attrIndex71 = 0;
        attrIndex72 = 8;
        // Position 26 just misses attrIdSet30, whose 26 entries end at position 25, so it fits
        // only attrIdSet5 and attrIdSet33.
        attrIndex73 = 26;
        attrIndex74 = 2;
        attrIndex75 = 0;
        attrIndex76 = 2;
        attrIndex77 = 0;
        attrIndex78 = 10;
        // 54 lies past the 42 entries of attrIdSet5, the second-longest array, so like every value
        // from 42 upward it can address only attrIdSet33.
        attrIndex79 = 54;
        attrIndex80 = 39;
        attrIndex81 = 0;
        attrIndex82 = 6;
        attrIndex83 = 1;
        attrIndex84 = 2;
        attrIndex85 = 5;
        attrIndex86 = 0;
        attrIndex87 = 5;
        attrIndex88 = 18;
        attrIndex89 = 2;
        attrIndex90 = 6;
        attrIndex91 = 0;
        attrIndex92 = 12;
        attrIndex93 = 4;
        attrIndex94 = 8;
        attrIndex95 = 33;
        attrIndex96 = 4;
        attrIndex97 = 16;
        attrIndex98 = 2;
        attrIndex99 = 30;
        attrIndex100 = 0;
        attrIndex101 = 56;
        attrIndex102 = 15;
        attrIndex103 = 1;
        attrIndex104 = 1;
        attrIndex105 = 1;
        attrIndex106 = 1;
        attrIndex107 = 3;
        attrIndex108 = 18;
        attrIndex109 = 1;
        attrIndex110 = 0;
        attrIndex111 = 4;
        // Another high value. Position 60 in attrIdSet33 holds 0x7f0305d8, the second of the five
        // consecutive ids starting at position 59.
        attrIndex112 = 60;
        attrIndex113 = 9;
        attrIndex114 = 4;
        attrIndex115 = 17;
        attrIndex116 = 2;
        attrIndex117 = 13;
        attrIndex118 = 14;
        attrIndex119 = 14;
        attrIndex120 = 31;
        attrIndex121 = 1;
        attrIndex122 = 59;
        attrIndex123 = 3;
        attrIndex124 = 9;
        attrIndex125 = 2;
        attrIndex126 = 5;
        attrIndex127 = 0;
        attrIndex128 = 14;
        attrIndex129 = 2;
        attrIndex130 = 0;
        attrIndex131 = 8;
        attrIndex132 = 6;
        attrIndex133 = 3;
        attrIndex134 = 7;
        attrIndex135 = 0;
        attrIndex136 = 4;
        attrIndex137 = 0;
        attrIndex138 = 22;
        attrIndex139 = 10;
        attrIndex140 = 6;
        attrIndex141 = 16;
        attrIndex142 = 25;
        attrIndex143 = 30;
        attrIndex144 = 1;
        attrIndex145 = 22;
        attrIndex146 = 16;
        attrIndex147 = 5;
        attrIndex148 = 1;
        attrIndex149 = 36;
        attrIndex150 = 0;
        attrIndex151 = 4;
        attrIndex152 = 0;
        attrIndex153 = 11;
        attrIndex154 = 26;
        attrIndex155 = 4;
        attrIndex156 = 42;
        attrIndex157 = 2;
        attrIndex158 = 7;
        attrIndex159 = 2;
        attrIndex160 = 3;
        attrIndex161 = 0;
        attrIndex162 = 45;
        attrIndex163 = 10;
        attrIndex164 = 25;
        attrIndex165 = 0;
        attrIndex166 = 28;
        attrIndex167 = 48;
        attrIndex168 = 16;
        attrIndex169 = 2;
        attrIndex170 = 11;
        attrIndex171 = 2;
        attrIndex172 = 17;
        attrIndex173 = 38;
        attrIndex174 = 6;
        attrIndex175 = 1;
        attrIndex176 = 0;
        attrIndex177 = 13;
        attrIndex178 = 41;
        attrIndex179 = 1;
        attrIndex180 = 21;
        attrIndex181 = 0;
        // Position 19 is the first slot that attrIdSet3 (12 entries) and shorter arrays lack. It
        // still fits attrIdSet4, attrIdSet5, attrIdSet9, attrIdSet16, attrIdSet30 and attrIdSet33.
        attrIndex182 = 19;
        attrIndex183 = 1;
        attrIndex184 = 4;
        attrIndex185 = 18;
        attrIndex186 = 10;
        attrIndex187 = 5;
        attrIndex188 = 20;
        attrIndex189 = 2;
        attrIndex190 = 0;
        attrIndex191 = 47;
        attrIndex192 = 10;
        attrIndex193 = 0;
        attrIndex194 = 5;
        attrIndex195 = 0;
        attrIndex196 = 8;
        attrIndex197 = 19;
        attrIndex198 = 7;
        attrIndex199 = 33;
        attrIndex200 = 7;
        attrIndex201 = 6;
        attrIndex202 = 7;
        attrIndex203 = 28;
        attrIndex204 = 2;
        attrIndex205 = 1;
        attrIndex206 = 9;
        attrIndex207 = 11;
        attrIndex208 = 31;
        attrIndex209 = 9;
        attrIndex210 = 12;
        attrIndex211 = 6;
        attrIndex212 = 2;
        attrIndex213 = 3;
        attrIndex214 = 14;
        attrIndex215 = 15;
        attrIndex216 = 11;
        attrIndex217 = 3;
        attrIndex218 = 0;
        attrIndex219 = 46;
        attrIndex220 = 1;
        attrIndex221 = 16;
        // 65 is one below the maximum and, as with every value above 41, it can only address
        // attrIdSet33. There it lands on 0x7f030607, the middle id of the final run.
        attrIndex222 = 65;
        attrIndex223 = 4;
        attrIndex224 = 7;
        attrIndex225 = 18;
        attrIndex226 = 2;
        attrIndex227 = 1;
        attrIndex228 = 36;
        attrIndex229 = 34;
        attrIndex230 = 9;
        attrIndex231 = 27;
        attrIndex232 = 4;
        attrIndex233 = 9;
        attrIndex234 = 37;
        attrIndex235 = 13;
        attrIndex236 = 9;
        attrIndex237 = 8;
        attrIndex238 = 13;
        attrIndex239 = 32;
        attrIndex240 = 55;
        attrIndex241 = 0;
        attrIndex242 = 12;
        attrIndex243 = 2;
        attrIndex244 = 2;
        attrIndex245 = 52;
        attrIndex246 = 63;
        attrIndex247 = 3;
        attrIndex248 = 3;
        attrIndex249 = 24;
        attrIndex250 = 1;
        attrIndex251 = 3;
        attrIndex252 = 7;
        attrIndex253 = 11;
        attrIndex254 = 41;
        attrIndex255 = 5;
        attrIndex256 = 24;
        attrIndex257 = 29;
        attrIndex258 = 25;
        attrIndex259 = 2;
        attrIndex260 = 6;
        attrIndex261 = 6;
        attrIndex262 = 18;
        attrIndex263 = 0;
        attrIndex264 = 10;
        attrIndex265 = 19;
        attrIndex266 = 9;
        attrIndex267 = 23;
        attrIndex268 = 12;
        attrIndex269 = 0;
        attrIndex270 = 20;
        attrIndex271 = 19;
        attrIndex272 = 23;
        attrIndex273 = 62;
        attrIndex274 = 8;
        attrIndex275 = 1;
        attrIndex276 = 12;
        attrIndex277 = 17;
        attrIndex278 = 22;
        attrIndex279 = 9;
        attrIndex280 = 3;
        attrIndex281 = 21;
        attrIndex282 = 17;
        attrIndex283 = 6;
        attrIndex284 = 27;
        attrIndex285 = 0;
        attrIndex286 = 5;
        attrIndex287 = 2;
        attrIndex288 = 7;
        attrIndex289 = 8;
        attrIndex290 = 16;
        attrIndex291 = 61;
        attrIndex292 = 9;
        attrIndex293 = 19;
        attrIndex294 = 35;
        attrIndex295 = 1;
        attrIndex296 = 1;
        attrIndex297 = 24;
        attrIndex298 = 32;
        attrIndex299 = 4;
        attrIndex300 = 12;
        attrIndex301 = 2;
        attrIndex302 = 5;
        attrIndex303 = 13;
        attrIndex304 = 1;
        attrIndex305 = 20;
        attrIndex306 = 10;
        attrIndex307 = 13;
        attrIndex308 = 1;
        attrIndex309 = 0;
        attrIndex310 = 5;
        attrIndex311 = 1;
        attrIndex312 = 40;
        attrIndex313 = 11;
        attrIndex314 = 4;
        attrIndex315 = 3;
        attrIndex316 = 1;
        attrIndex317 = 15;
        attrIndex318 = 5;
        // The last index assignment. After it every blank final int is set, and the arrays below
        // follow.
        attrIndex319 = 0;

        // Eight entries, positions 0 to 7. Three ids beginning 0x0101 fill positions 0 to 2 and
        // five beginning 0x7f03 fill 3 to 7. Keeping the ascending order means a new id must go
        // where it sorts, which shifts every later entry one position up.
        attrIdSet1 = new int[] {
                0x010100d4,
                0x0101048f,
                0x01010540,
                0x7f030171,
                0x7f030187,
                0x7f03030a,
                0x7f03030b,
                0x7f0305e3
        };
        // Three consecutive ids, so here position and low digits move together: position 0 is
        // 0x7f0302e6 and position 2 is 0x7f0302e8.
        attrIdSet2 = new int[] {
                0x7f0302e6,
                0x7f0302e7,
                0x7f0302e8
        };
        // Twelve entries, positions 0 to 11. The run 0x7f030062 to 0x7f030067 skips 0x7f030064, so
        // 0x7f030065 sits at position 3, not 4.
        attrIdSet3 = new int[] {
                0x7f030058,
                0x7f030062,
                0x7f030063,
                0x7f030065,
                0x7f030066,
                0x7f030067,
                0x7f0301e7,
                0x7f0301e8,
                0x7f030365,
                0x7f030399,
                0x7f0306b9,
                0x7f0306ba
        };
        // 22 entries. Its last two ids, 0x7f03059b and 0x7f03059e, sit at positions 20 and 21. The
        // same pair appears in other arrays at other positions, so an index is meaningful only
        // against the array it was computed for.
        attrIdSet4 = new int[] {
                0x0101011f,
                0x01010120,
                0x01010440,
                0x7f030060,
                0x7f03006e,
                0x7f03006f,
                0x7f030070,
                0x7f030071,
                0x7f030072,
                0x7f030074,
                0x7f030075,
                0x7f030076,
                0x7f0301d3,
                0x7f030339,
                0x7f03033a,
                0x7f03033b,
                0x7f0303a4,
                0x7f0303a6,
                0x7f0303a7,
                0x7f0303aa,
                0x7f03059b,
                0x7f03059e
        };
        // At 42 entries, the second-longest array. Seven ids beginning 0x0101 take positions 0 to
        // 6, so the first 0x7f03 id, 0x7f0300a4, is at position 7. 0x7f03059b falls at position 37
        // here, compared with 20 in attrIdSet4.
        attrIdSet5 = new int[] {
                0x01010034,
                0x01010095,
                0x01010098,
                0x010100ab,
                0x0101011f,
                0x0101014f,
                0x010101e5,
                0x7f0300a4,
                0x7f0300a5,
                0x7f0300a9,
                0x7f0300aa,
                0x7f0300ac,
                0x7f0300ad,
                0x7f0300ae,
                0x7f0300b0,
                0x7f0300b1,
                0x7f0300b2,
                0x7f0300b3,
                0x7f0300b4,
                0x7f0300b5,
                0x7f0300b6,
                0x7f0300bb,
                0x7f0300bc,
                0x7f0300bd,
                0x7f0300bf,
                0x7f0300c9,
                0x7f0300ca,
                0x7f0300cb,
                0x7f0300cc,
                0x7f0300cd,
                0x7f0300ce,
                0x7f0300cf,
                0x7f03017e,
                0x7f0301de,
                0x7f0301eb,
                0x7f0301ef,
                0x7f030579,
                0x7f03059b,
                0x7f03059e,
                0x7f0305b9,
                0x7f030661,
                0x7f03066b
        };
        // Seven entries. It shares 0x7f030599 and 0x7f0305c2 with attrIdSet17, where they sit at
        // positions 4 and 6 here but at 1 and 2 there.
        attrIdSet6 = new int[] {
                0x7f0300a3,
                0x7f0300b7,
                0x7f0300b8,
                0x7f0300b9,
                0x7f030599,
                0x7f0305c1,
                0x7f0305c2
        };
        // Two entries, so valid positions are 0 and 1.
        attrIdSet7 = new int[] {
                0x7f0300c5,
                0x7f0300c8
        };
        // Three entries. Its middle id, 0x7f030359, is also the only entry of attrIdSet26, where
        // it sits at position 0 instead of 1.
        attrIdSet8 = new int[] {
                0x7f0300c6,
                0x7f030359,
                0x7f03059a
        };
        // 23 entries, positions 0 to 22. The eight ids 0x7f030189 to 0x7f030190 are consecutive
        // and fill positions 4 to 11, so, for example, 0x7f03018c is at position 7.
        attrIdSet9 = new int[] {
                0x7f0300d5,
                0x7f0300d6,
                0x7f0300d7,
                0x7f030120,
                0x7f030189,
                0x7f03018a,
                0x7f03018b,
                0x7f03018c,
                0x7f03018d,
                0x7f03018e,
                0x7f03018f,
                0x7f030190,
                0x7f030197,
                0x7f0301cf,
                0x7f030368,
                0x7f030590,
                0x7f030592,
                0x7f0305e4,
                0x7f03068a,
                0x7f03068c,
                0x7f03068d,
                0x7f030694,
                0x7f030698
        };
        // Two consecutive ids at positions 0 and 1.
        attrIdSet10 = new int[] {
                0x7f0302ae,
                0x7f0302af
        };
        // Two entries. Its first id is also the single entry of attrIdSet12, at position 0 in both
        // arrays.
        attrIdSet11 = new int[] {
                0x7f03006c,
                0x7f03006d
        };
        // One entry, so 0 is its only valid position.
        attrIdSet12 = new int[] {
                0x7f03006c
        };
        // Two entries, at positions 0 and 1.
        attrIdSet13 = new int[] {
                0x7f030220,
                0x7f03030f
        };
        // Three entries. Two ids beginning 0x0101 come before the one beginning 0x7f03, as
        // ascending order requires.
        attrIdSet14 = new int[] {
                0x01010109,
                0x01010200,
                0x7f0301d0
        };
        // Three entries. The id beginning 0x0101 sits at position 0, ahead of the two consecutive
        // 0x7f03 ids.
        attrIdSet15 = new int[] {
                0x01010220,
                0x7f0305be,
                0x7f0305bf
        };
        // 21 entries, positions 0 to 20. Six ids beginning 0x0101 take positions 0 to 5, and
        // 0x7f03059b lands at position 17 here.
        attrIdSet16 = new int[] {
                0x010100d4,
                0x010101b7,
                0x010101b8,
                0x010101b9,
                0x010101ba,
                0x010101e5,
                0x7f030060,
                0x7f030061,
                0x7f030129,
                0x7f030171,
                0x7f0301ea,
                0x7f0301ec,
                0x7f0301ed,
                0x7f0301ee,
                0x7f0301f0,
                0x7f0301f1,
                0x7f030579,
                0x7f03059b,
                0x7f03059e,
                0x7f0305e5,
                0x7f0305e6
        };
        // Three entries. Its last two ids match positions 4 and 6 of attrIdSet6, but here they are
        // positions 1 and 2.
        attrIdSet17 = new int[] {
                0x7f0300a2,
                0x7f030599,
                0x7f0305c2
        };
        // Ten entries. The four consecutive ids 0x7f030141 to 0x7f030144 take positions 1 to 4,
        // and the last three ids take positions 7 to 9.
        attrIdSet18 = new int[] {
                0x0101020d,
                0x7f030141,
                0x7f030142,
                0x7f030143,
                0x7f030144,
                0x7f030398,
                0x7f03056f,
                0x7f0306ee,
                0x7f0306ef,
                0x7f0306f0
        };
        // Ten entries. It starts with the same four ids that fill positions 1 to 4 of attrIdSet16,
        // shifted here to positions 0 to 3.
        attrIdSet19 = new int[] {
                0x010101b7,
                0x010101b8,
                0x010101b9,
                0x010101ba,
                0x7f03020d,
                0x7f030219,
                0x7f03021a,
                0x7f030221,
                0x7f030222,
                0x7f030226
        };
        // Three entries. attrIdSet21 is this array without its middle id, so 0x7f0306b7 is at
        // position 2 here but at position 1 there.
        attrIdSet20 = new int[] {
                0x7f030095,
                0x7f03009f,
                0x7f0306b7
        };
        // Two entries, matching attrIdSet20 with 0x7f03009f removed.
        attrIdSet21 = new int[] {
                0x7f030095,
                0x7f0306b7
        };
        // Exactly the pair that ends attrIdSet4, at positions 0 and 1 instead of 20 and 21.
        attrIdSet22 = new int[] {
                0x7f03059b,
                0x7f03059e
        };
        // Three entries. It differs from attrIdSet24 only in its first id, so positions 1 and 2
        // hold the same ids in both arrays.
        attrIdSet23 = new int[] {
                0x010104b6,
                0x0101057f,
                0x7f03030e
        };
        // Three entries. 0x01010034 sorts before 0x0101057f, so the ascending order holds here
        // just as it does with 0x010104b6 in attrIdSet23.
        attrIdSet24 = new int[] {
                0x01010034,
                0x0101057f,
                0x7f03030e
        };
        // Five entries, positions 0 to 4.
        attrIdSet25 = new int[] {
                0x7f030323,
                0x7f030325,
                0x7f030392,
                0x7f0305f1,
                0x7f03068b
        };
        // One entry. The same id is at position 1 of attrIdSet8.
        attrIdSet26 = new int[] {
                0x7f030359
        };
        // One entry, at position 0.
        attrIdSet27 = new int[] {
                0x7f030073
        };
        // Ten entries from 0x7f030124 to 0x7f03012e with 0x7f030129 absent. So positions 0 to 4
        // hold ...124 to ...128, and position 5 holds 0x7f03012a. The gap breaks any rule that
        // reads a position straight from the low digits.
        attrIdSet28 = new int[] {
                0x7f030124,
                0x7f030125,
                0x7f030126,
                0x7f030127,
                0x7f030128,
                0x7f03012a,
                0x7f03012b,
                0x7f03012c,
                0x7f03012d,
                0x7f03012e
        };
        // Eight entries. Its single id beginning 0x0101 takes position 0, and 0x7f030171 sits at
        // position 6.
        attrIdSet29 = new int[] {
                0x0101011f,
                0x7f030032,
                0x7f030042,
                0x7f03005d,
                0x7f030060,
                0x7f030061,
                0x7f030171,
                0x7f030363
        };
        // 26 entries. Positions 0 to 21 hold the unbroken run 0x7f030610 to 0x7f030625. After
        // that, 0x7f030626 and 0x7f030628 are skipped, so positions 22 to 25 hold ...627, ...629,
        // ...62a and ...62b.
        attrIdSet30 = new int[] {
                0x7f030610,
                0x7f030611,
                0x7f030612,
                0x7f030613,
                0x7f030614,
                0x7f030615,
                0x7f030616,
                0x7f030617,
                0x7f030618,
                0x7f030619,
                0x7f03061a,
                0x7f03061b,
                0x7f03061c,
                0x7f03061d,
                0x7f03061e,
                0x7f03061f,
                0x7f030620,
                0x7f030621,
                0x7f030622,
                0x7f030623,
                0x7f030624,
                0x7f030625,
                0x7f030627,
                0x7f030629,
                0x7f03062a,
                0x7f03062b
        };
        // 16 entries. Twelve ids beginning 0x0101 fill positions 0 to 11 and four beginning 0x7f03
        // fill positions 12 to 15.
        attrIdSet31 = new int[] {
                0x01010095,
                0x01010096,
                0x01010097,
                0x01010098,
                0x0101009a,
                0x0101009b,
                0x01010161,
                0x01010162,
                0x01010163,
                0x01010164,
                0x010103ac,
                0x01010585,
                0x7f0301c4,
                0x7f0301cd,
                0x7f030639,
                0x7f03066a
        };
        // One entry, so 0 is its only valid position.
        attrIdSet32 = new int[] {
                0x7f030665
        };
        // The longest array, at 67 entries, positions 0 to 66. Seven ids beginning 0x0101 come
        // first. 0x7f03059b is at position 57, and the final id 0x7f030608 is at position 66, the
        // highest value any index field holds.
        attrIdSet33 = new int[] {
                0x0101000e,
                0x0101009a,
                0x0101011f,
                0x0101013f,
                0x01010150,
                0x01010157,
                0x0101015a,
                0x7f03007e,
                0x7f03007f,
                0x7f030080,
                0x7f030081,
                0x7f030082,
                0x7f030083,
                0x7f030084,
                0x7f030085,
                0x7f030086,
                0x7f030087,
                0x7f030088,
                0x7f03012f,
                0x7f030130,
                0x7f030131,
                0x7f030132,
                0x7f030133,
                0x7f030134,
                0x7f030176,
                0x7f030177,
                0x7f030178,
                0x7f030179,
                0x7f03017a,
                0x7f03017b,
                0x7f03017f,
                0x7f030180,
                0x7f030181,
                0x7f030182,
                0x7f030183,
                0x7f030184,
                0x7f030185,
                0x7f030188,
                0x7f0301d9,
                0x7f0301da,
                0x7f0301db,
                0x7f0301dc,
                0x7f0301e1,
                0x7f0301e2,
                0x7f0301e3,
                0x7f0301e4,
                0x7f0303ae,
                0x7f0303af,
                0x7f0303b0,
                0x7f0303b1,
                0x7f0303b2,
                0x7f0303bb,
                0x7f0303bc,
                0x7f0303bd,
                0x7f0303c3,
                0x7f0303c4,
                0x7f0303c5,
                0x7f03059b,
                0x7f03059e,
                0x7f0305d7,
                0x7f0305d8,
                0x7f0305d9,
                0x7f0305da,
                0x7f0305db,
                0x7f030606,
                0x7f030607,
                0x7f030608
        };
        // Three entries. The id beginning 0x0101 comes first, followed by two consecutive 0x7f03
        // ids at positions 1 and 2.
        attrIdSet34 = new int[] {
                0x01010034,
                0x7f03017c,
                0x7f03017d
        };
    }
}
