package com.k2.consolelauncher.ui.theme.icons

import unnamed.a55
import unnamed.az5
import unnamed.b45
import unnamed.dw9
import unnamed.dx4
import unnamed.e24
import unnamed.ez5
import unnamed.f25
import unnamed.fk9
import unnamed.fw7
import unnamed.fz5
import unnamed.fz7
import unnamed.gg9
import unnamed.gx3
import unnamed.gz5
import unnamed.gz9
import unnamed.h35
import unnamed.hd1
import unnamed.hg
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.hz4
import unnamed.hz5
import unnamed.id3
import unnamed.j25
import unnamed.j45
import unnamed.jy
import unnamed.jz4
import unnamed.k15
import unnamed.kh0
import unnamed.ko0
import unnamed.l44
import unnamed.l45
import unnamed.lk9
import unnamed.m44
import unnamed.mc9
import unnamed.mq1
import unnamed.mv
import unnamed.my4
import unnamed.nu8
import unnamed.nz5
import unnamed.p90
import unnamed.p93
import unnamed.pl1
import unnamed.pw4
import unnamed.qv4
import unnamed.qz4
import unnamed.r05
import unnamed.r29
import unnamed.r65
import unnamed.rl0
import unnamed.s41
import unnamed.t05
import unnamed.tw4
import unnamed.ty5
import unnamed.uk1
import unnamed.ul6
import unnamed.uw4
import unnamed.uz4
import unnamed.v15
import unnamed.v55
import unnamed.vw9
import unnamed.vz4
import unnamed.we5
import unnamed.wh5
import unnamed.wy5
import unnamed.wz4
import unnamed.xl5
import unnamed.xr5
import unnamed.xv9
import unnamed.xx5
import unnamed.xy4
import unnamed.xy5
import unnamed.yx4
import unnamed.yy5
import unnamed.yz4

object ClIcons {
    // Icons built here are created on first use and cached in their holder's static field.
    fun toImageVector(icon: ClIcon): ImageVector {
        // The mapping is keyed on the enum's ordinal, so reordering or inserting ClIcon constants
        // silently changes which icon each entry shows; every branch here must be renumbered to
        // match.
        return when (icon.ordinal) {
            0 -> e24.z()
            1 -> h35.t()
            2 -> vz4.w()
            3 -> nu8.y()
            4 -> lk9.o()
            5 -> nu8.u()
            6 -> mv.O()
            7 -> e24.B()
            8 -> l44.o()
            9 -> we5.o()
            10 -> fz7.p()
            11 -> ul6.z()
            12 -> xx5.s()
            13 -> nu8.w()
            14 -> m44.G()
            // Ordinal 15 and every ordinal from 163 through 178 share this one icon, so adding a
            // constant in that range needs no new branch, but it also gets this icon rather than
            // an error.
            15, in 163..178 -> fk9.J()
            16 -> mq1.x()
            17 -> gg9.A()
            18 -> h35.s()
            19 -> xv9.I()
            20 -> tw4.l()
            21 -> jy.D()
            22 -> gg9.z()
            23 -> vz4.B()
            24 -> r05.k()
            25 -> mc9.z()
            26 -> gg9.C()
            27 -> pw4.p()
            28 -> wh5.y()
            29 -> uw4.o()
            30 -> fz7.s()
            31 -> dx4.o()
            32 -> tw4.o()
            33 -> hg.G()
            34 -> jy.E()
            35 -> p90.r()
            36 -> kh0.n0()
            37 -> vz4.C()
            38 -> m44.L()
            39 -> mq1.z()
            40 -> mv.P()
            41 -> l44.p()
            42 -> hg.H()
            43 -> xr5.p()
            44 -> lk9.r()
            45 -> h35.y()
            46 -> rl0.H()
            47 -> nu8.x()
            48 -> uk1.t()
            49 -> e24.E()
            50 -> xv9.L()
            51 -> vw9.D()
            52 -> p93.G()
            53 -> vz4.x()
            54 -> m44.M()
            55 -> vz4.D()
            56 -> h35.z()
            57 -> uk1.q()
            58 -> v55.t()
            59 -> qz4.E()
            60 -> t05.r()
            61 -> l45.s()
            62 -> v15.j()
            63 -> wz4.p()
            64 -> uz4.i()
            65 -> xx5.v()
            66 -> xv9.H()
            67 -> fk9.I()
            68 -> yz4.m()
            69 -> j45.M()
            70 -> tw4.j()
            71 -> dx4.l()
            72 -> gg9.x()
            73 -> jz4.s()
            // Built lazily: the first call stores the finished vector in yx4.a and later calls
            // return that same instance without rebuilding the path.
            74 -> {
                var minus = yx4.a
                if (minus == null) {
                    // The trailing 224 differs from the 96 used by the filled icons; the stroked
                    // icons (this one and 160 to 162) all pass 224, while the filled ones pass 96.
                    val builder = gx3("minus", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                    // Stroke color 4278190080 is 0xFF000000, fully opaque black; the caller's tint
                    // is expected to recolor it.
                    val stroke = fw7(m44.i(4278190080L))
                    val nodes = ArrayList<Any>(32)
                    // Adds a single horizontal segment from (5, 12) to (19, 12) into nodes, which
                    // is the whole shape of this icon.
                    pl1.s(5.0f, 12.0f, nodes, 14.0f)
                    // Stroke only, with no fill, at width 2.0; swapping the fill and stroke
                    // arguments would draw nothing visible for an open line.
                    gx3.a(builder, nodes, 0, null, stroke, 2.0f, 1, 1, 1.0f, 14336)
                    minus = builder.b()
                    yx4.a = minus
                }
                minus
            }
            75 -> dx4.m()
            76 -> yz4.p()
            77 -> f25.n()
            78 -> my4.v()
            79 -> qv4.E()
            80 -> uw4.n()
            81 -> wz4.q()
            82 -> yz4.n()
            83 -> r05.n()
            84 -> a55.m()
            85 -> r65.K()
            86 -> v55.u()
            87 -> xy4.r()
            88 -> r05.p()
            89 -> e24.C()
            90 -> xv9.J()
            91 -> f25.o()
            92 -> dw9.u()
            93 -> jz4.u()
            94 -> f25.p()
            95 -> xx5.x()
            96 -> fz7.t()
            97 -> p90.p()
            98 -> dx4.p()
            99 -> hg.D()
            100 -> p90.o()
            101 -> yx4.z()
            102 -> my4.x()
            103 -> l45.p()
            104 -> vw9.B()
            105 -> p93.C()
            106 -> wz4.r()
            107 -> yz4.o()
            108 -> j45.Q()
            109 -> l45.v()
            110 -> xv9.F()
            111 -> wh5.u()
            112 -> xx5.r()
            113 -> ul6.y()
            114 -> fz7.o()
            115 -> jy.C()
            116 -> l44.n()
            117 -> mv.N()
            118 -> m44.H()
            119 -> vz4.A()
            120 -> hd1.t0()
            121 -> m44.I()
            122 -> h35.u()
            123 -> gg9.B()
            124 -> mq1.y()
            125 -> gg9.D()
            126 -> fk9.K()
            127 -> ul6.D()
            128 -> p93.F()
            129 -> rl0.I()
            130 -> hd1.v0()
            131 -> hg.I()
            132 -> mc9.A()
            133 -> ul6.E()
            134 -> gz9.s()
            135 -> pw4.o()
            // The filled icons below return the cached vector early instead of nesting the build
            // in an if; both forms keep the same rule that the shape is built at most once per
            // process unless two threads race on the first call.
            136 -> {
                val cached = b45.a
                if (cached != null) {
                    return cached
                }
                val builder = gx3("Rounded.MusicNote", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                // The read of r29.a is kept even though the value goes unused here; the fill type
                // that reaches gx3.a is the literal 0.
                val defaultFillType = r29.a
                val fill = fw7(s41.b)
                val path = ty5()
                path.j(12.0f, 5.0f)
                path.n(8.55f)
                path.e(-0.94f, -0.54f, -2.1f, -0.75f, -3.33f, -0.32f)
                path.e(-1.34f, 0.48f, -2.37f, 1.67f, -2.61f, 3.07f)
                path.e(-0.46f, 2.74f, 1.86f, 5.08f, 4.59f, 4.65f)
                path.e(1.96f, -0.31f, 3.35f, -2.11f, 3.35f, -4.1f)
                path.m(7.0f)
                path.g(2.0f)
                path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.l(-0.9f, -2.0f, -2.0f, -2.0f)
                path.g(-2.0f)
                path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.c()
                // Filled, with no stroke, alpha 1.0; the arguments differ from the stroked icons
                // only in fill, stroke, width and the 0/2 pair that follows.
                gx3.a(builder, path.a, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
                val musicNote = builder.b()
                // The cache field lives on the holder class, so each icon needs its own distinct
                // field; sharing one field between two icons would make the second return the
                // first's shape.
                b45.a = musicNote
                musicNote
            }
            137 -> k15.m()
            138 -> t05.q()
            139 -> lk9.p()
            140 -> f25.m()
            141 -> j25.k()
            142 -> j25.l()
            143 -> r05.m()
            144 -> v15.k()
            145 -> tw4.k()
            146 -> {
                var save = f25.d
                if (save == null) {
                    val builder = gx3("Rounded.Save", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = r29.a
                    val fill = fw7(s41.b)
                    val path = id3.h(17.59f, 3.59f)
                    path.e(-0.38f, -0.38f, -0.89f, -0.59f, -1.42f, -0.59f)
                    path.h(5.0f, 3.0f)
                    path.e(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.n(14.0f)
                    path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.g(14.0f)
                    path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.h(21.0f, 7.83f)
                    path.e(0.0f, -0.53f, -0.21f, -1.04f, -0.59f, -1.41f)
                    path.i(-2.82f, -2.83f)
                    path.c()
                    path.j(12.0f, 19.0f)
                    path.e(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f)
                    path.l(1.34f, -3.0f, 3.0f, -3.0f)
                    path.l(3.0f, 1.34f, 3.0f, 3.0f)
                    path.l(-1.34f, 3.0f, -3.0f, 3.0f)
                    // The call continues the same path from the current point and draws part of
                    // the disk outline before the next curve; the path must not be closed before
                    // it or the inner shape would start a new contour.
                    ko0.z(path, 13.0f, 9.0f, 7.0f, 9.0f)
                    path.e(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                    path.l(0.9f, -2.0f, 2.0f, -2.0f)
                    path.g(6.0f)
                    path.e(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
                    path.l(-0.9f, 2.0f, -2.0f, 2.0f)
                    path.c()
                    gx3.a(builder, path.a, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
                    save = builder.b()
                    f25.d = save
                }
                save
            }
            147 -> my4.w()
            148 -> qz4.G()
            149 -> {
                val cached = yz4.d
                if (cached != null) {
                    return cached
                }
                val builder = gx3("Rounded.SearchOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = r29.a
                val fillColor = s41.b
                val fill = fw7(fillColor)
                val path = ty5()
                path.j(15.5f, 14.0f)
                path.g(-0.79f)
                path.i(-0.28f, -0.27f)
                path.e(1.2f, -1.4f, 1.82f, -3.31f, 1.48f, -5.34f)
                path.e(-0.47f, -2.78f, -2.79f, -4.99f, -5.58f, -5.34f)
                path.d(6.54f, 2.58f, 3.3f, 5.38f, 3.03f, 9.0f)
                path.g(2.02f)
                path.e(0.24f, -2.12f, 1.92f, -3.8f, 4.06f, -3.98f)
                path.d(11.65f, 4.8f, 14.0f, 6.95f, 14.0f, 9.5f)
                path.e(0.0f, 2.49f, -2.01f, 4.5f, -4.5f, 4.5f)
                path.e(-0.17f, 0.0f, -0.33f, -0.03f, -0.5f, -0.05f)
                path.i(0.0f, 2.02f)
                path.e(0.0f, 0.0f, 0.0f, 0.0f, 0.01f, 0.01f)
                path.e(1.8f, 0.13f, 3.47f, -0.47f, 4.72f, -1.55f)
                path.h(14.0f, 14.71f)
                path.n(0.79f)
                path.i(4.25f, 4.25f)
                path.e(0.41f, 0.41f, 1.08f, 0.41f, 1.49f, 0.0f)
                path.i(0.0f, 0.0f)
                path.e(0.41f, -0.41f, 0.41f, -1.08f, 0.0f, -1.49f)
                path.h(15.5f, 14.0f)
                path.c()
                gx3.a(builder, path.a, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
                // A second fill object with the same color is made for the second path; each path
                // passed to gx3.a gets its own fill instead of reusing the first one.
                val fill2 = fw7(fillColor)
                // This second contour is a separate path added after the first, so it draws on top
                // of the magnifier body; the order of the two gx3.a calls sets the layering.
                val path2 = ko0.f(6.12f, 11.17f, 4.0f, 13.29f)
                path2.i(-2.12f, -2.12f)
                path2.e(-0.2f, -0.2f, -0.51f, -0.2f, -0.71f, 0.0f)
                path2.i(0.0f, 0.0f)
                path2.e(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f)
                path2.h(3.29f, 14.0f)
                path2.i(-2.12f, 2.12f)
                path2.e(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f)
                path2.i(0.0f, 0.0f)
                path2.e(0.2f, 0.2f, 0.51f, 0.2f, 0.71f, 0.0f)
                path2.h(4.0f, 14.71f)
                path2.i(2.12f, 2.12f)
                path2.e(0.2f, 0.2f, 0.51f, 0.2f, 0.71f, 0.0f)
                path2.i(0.0f, 0.0f)
                path2.e(0.2f, -0.2f, 0.2f, -0.51f, 0.0f, -0.71f)
                path2.h(4.71f, 14.0f)
                path2.i(2.12f, -2.12f)
                path2.e(0.2f, -0.2f, 0.2f, -0.51f, 0.0f, -0.71f)
                path2.i(0.0f, 0.0f)
                path2.d(6.63f, 10.98f, 6.32f, 10.98f, 6.12f, 11.17f)
                path2.c()
                gx3.a(builder, path2.a, 0, fill2, null, 1.0f, 0, 2, 1.0f, 14336)
                val searchOff = builder.b()
                yz4.d = searchOff
                searchOff
            }
            150 -> {
                val cached = xr5.b
                if (cached != null) {
                    return cached
                }
                val builder = gx3("Rounded.SkipNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = r29.a
                val fill = fw7(s41.b)
                val path = ty5()
                path.j(7.58f, 16.89f)
                path.i(5.77f, -4.07f)
                path.e(0.56f, -0.4f, 0.56f, -1.24f, 0.0f, -1.63f)
                path.h(7.58f, 7.11f)
                path.d(6.91f, 6.65f, 6.0f, 7.12f, 6.0f, 7.93f)
                path.n(8.14f)
                path.e(0.0f, 0.81f, 0.91f, 1.28f, 1.58f, 0.82f)
                path.c()
                path.j(16.0f, 7.0f)
                path.n(10.0f)
                path.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                path.l(1.0f, -0.45f, 1.0f, -1.0f)
                path.m(7.0f)
                path.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                path.l(-1.0f, 0.45f, -1.0f, 1.0f)
                path.c()
                gx3.a(builder, path.a, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
                val skipNext = builder.b()
                xr5.b = skipNext
                skipNext
            }
            151 -> {
                val cached = qz4.c
                if (cached != null) {
                    return cached
                }
                val builder = gx3("Rounded.SkipPrevious", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = r29.a
                val fill = fw7(s41.b)
                val path = id3.h(7.0f, 6.0f)
                path.e(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                path.n(10.0f)
                path.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                path.l(-1.0f, -0.45f, -1.0f, -1.0f)
                path.h(6.0f, 7.0f)
                path.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                path.c()
                path.j(10.66f, 12.82f)
                path.i(5.77f, 4.07f)
                path.e(0.66f, 0.47f, 1.58f, -0.01f, 1.58f, -0.82f)
                path.h(18.01f, 7.93f)
                path.e(0.0f, -0.81f, -0.91f, -1.28f, -1.58f, -0.82f)
                path.i(-5.77f, 4.07f)
                path.e(-0.57f, 0.4f, -0.57f, 1.24f, 0.0f, 1.64f)
                path.c()
                gx3.a(builder, path.a, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
                val skipPrevious = builder.b()
                qz4.c = skipPrevious
                skipPrevious
            }
            152 -> {
                val cached = r05.d
                if (cached != null) {
                    return cached
                }
                val builder = gx3("Rounded.SmartDisplay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = r29.a
                val fill = fw7(s41.b)
                val path = xl5.f(20.0f, 4.0f, 4.0f)
                path.d(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f)
                path.n(12.0f)
                path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.g(16.0f)
                path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.m(6.0f)
                path.d(22.0f, 4.9f, 21.1f, 4.0f, 20.0f, 4.0f)
                path.c()
                path.j(9.5f, 14.67f)
                path.m(9.33f)
                path.e(0.0f, -0.79f, 0.88f, -1.27f, 1.54f, -0.84f)
                path.i(4.15f, 2.67f)
                path.e(0.61f, 0.39f, 0.61f, 1.29f, 0.0f, 1.68f)
                path.i(-4.15f, 2.67f)
                path.d(10.38f, 15.94f, 9.5f, 15.46f, 9.5f, 14.67f)
                path.c()
                gx3.a(builder, path.a, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
                val smartDisplay = builder.b()
                r05.d = smartDisplay
                smartDisplay
            }
            153 -> hz4.q()
            154 -> k15.n()
            155 -> {
                val cached = dx4.c
                if (cached != null) {
                    return cached
                }
                val builder = gx3("Rounded.Timer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = r29.a
                val fillColor = s41.b
                val fill = fw7(fillColor)
                // Here the nodes are built by hand rather than with the path helper; the list
                // holds the same kind of move, line, curve and close entries, and capacity 32 is
                // only a starting size.
                val nodes = ArrayList<Any>(32)
                nodes.add(az5(10.0f, 3.0f))
                nodes.add(gz5(4.0f))
                nodes.add(fz5(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f))
                nodes.add(fz5(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f))
                nodes.add(gz5(-4.0f))
                nodes.add(xy5(9.45f, 1.0f, 9.0f, 1.45f, 9.0f, 2.0f))
                nodes.add(xy5(9.0f, 2.55f, 9.45f, 3.0f, 10.0f, 3.0f))
                // Every contour must end with the close node wy5.c so the filled shape is sealed;
                // leaving it off would let the fill run to the start point by an open edge.
                nodes.add(wy5.c)
                gx3.a(builder, nodes, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
                val fill2 = fw7(fillColor)
                val path = ty5()
                path.j(19.03f, 7.39f)
                path.i(0.75f, -0.75f)
                path.e(0.38f, -0.38f, 0.39f, -1.01f, 0.0f, -1.4f)
                path.e(0.0f, 0.0f, -0.01f, -0.01f, -0.01f, -0.01f)
                path.e(-0.39f, -0.39f, -1.01f, -0.38f, -1.4f, 0.0f)
                path.i(-0.75f, 0.75f)
                path.d(16.07f, 4.74f, 14.12f, 4.0f, 12.0f, 4.0f)
                path.e(-4.8f, 0.0f, -8.88f, 3.96f, -9.0f, 8.76f)
                path.d(2.87f, 17.84f, 6.94f, 22.0f, 12.0f, 22.0f)
                path.e(4.98f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
                path.d(21.0f, 10.88f, 20.26f, 8.93f, 19.03f, 7.39f)
                path.c()
                path.j(13.0f, 13.0f)
                path.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                path.l(-1.0f, -0.45f, -1.0f, -1.0f)
                path.m(9.0f)
                path.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                path.l(1.0f, 0.45f, 1.0f, 1.0f)
                path.m(13.0f)
                path.c()
                gx3.a(builder, path.a, 0, fill2, null, 1.0f, 0, 2, 1.0f, 14336)
                val timer = builder.b()
                dx4.c = timer
                timer
            }
            156 -> xr5.q()
            157 -> {
                val cached = jz4.c
                if (cached != null) {
                    return cached
                }
                val builder = gx3("Rounded.WarningAmber", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = r29.a
                val fill = fw7(s41.b)
                val path = ko0.f(12.0f, 5.99f, 19.53f, 19.0f)
                path.h(4.47f, 19.0f)
                path.h(12.0f, 5.99f)
                path.j(2.74f, 18.0f)
                path.e(-0.77f, 1.33f, 0.19f, 3.0f, 1.73f, 3.0f)
                path.g(15.06f)
                path.e(1.54f, 0.0f, 2.5f, -1.67f, 1.73f, -3.0f)
                path.h(13.73f, 4.99f)
                path.e(-0.77f, -1.33f, -2.69f, -1.33f, -3.46f, 0.0f)
                path.h(2.74f, 18.0f)
                path.c()
                path.j(11.0f, 11.0f)
                path.n(2.0f)
                path.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                path.l(1.0f, -0.45f, 1.0f, -1.0f)
                path.n(-2.0f)
                path.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                path.l(-1.0f, 0.45f, -1.0f, 1.0f)
                path.c()
                path.j(11.0f, 16.0f)
                path.g(2.0f)
                path.n(2.0f)
                path.g(-2.0f)
                path.c()
                gx3.a(builder, path.a, 0, fill, null, 1.0f, 0, 2, 1.0f, 14336)
                val warningAmber = builder.b()
                jz4.c = warningAmber
                warningAmber
            }
            158 -> t05.t()
            159 -> k15.o()
            160 -> {
                val cached = rl0.z
                if (cached != null) {
                    return cached
                }
                // These three stroked icons (cloud, moon, replace) use lower-case names and the
                // 224 flag instead of the "Rounded." names and 96 used by the filled icons.
                val builder = gx3("cloud", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val stroke = fw7(m44.i(4278190080L))
                val nodes = ArrayList<Any>(32)
                nodes.add(az5(17.5f, 19.0f))
                nodes.add(yy5(9.0f))
                // Arc node: radii 7 by 7, no rotation, large-arc and sweep flags both true, ending
                // 6.71 right and 9 up from the current point.
                nodes.add(ez5(7.0f, 7.0f, 0.0f, true, true, 6.71f, -9.0f))
                nodes.add(gz5(1.79f))
                nodes.add(ez5(4.5f, 4.5f, 0.0f, true, true, 0.0f, 9.0f))
                nodes.add(wy5.c)
                gx3.a(builder, nodes, 0, null, stroke, 2.0f, 1, 1, 1.0f, 14336)
                val cloud = builder.b()
                rl0.z = cloud
                cloud
            }
            161 -> {
                val cached = yz4.a
                if (cached != null) {
                    return cached
                }
                val builder = gx3("moon", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val stroke = fw7(m44.i(4278190080L))
                val nodes = ArrayList<Any>(32)
                nodes.add(az5(12.0f, 3.0f))
                // The small arc then the large arc with the opposite flags trace the crescent: the
                // first bends one way across 9 by 9 units, the second returns along the outer
                // circle.
                nodes.add(ez5(6.0f, 6.0f, 0.0f, false, false, 9.0f, 9.0f))
                nodes.add(ez5(9.0f, 9.0f, 0.0f, true, true, -9.0f, -9.0f))
                nodes.add(wy5.c)
                gx3.a(builder, nodes, 0, null, stroke, 2.0f, 1, 1, 1.0f, 14336)
                val moon = builder.b()
                yz4.a = moon
                moon
            }
            162 -> {
                val cached = k15.c
                if (cached != null) {
                    return cached
                }
                // Built from seven separate stroked paths, each added to the builder in turn with
                // its own stroke; they all share width 2.0 and the same opaque black.
                val builder = gx3("replace", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val stroke = fw7(m44.i(4278190080L))
                val nodes = ArrayList<Any>(32)
                nodes.add(az5(14.0f, 4.0f))
                nodes.add(ez5(2.0f, 2.0f, 0.0f, false, true, 2.0f, -2.0f))
                gx3.a(builder, nodes, 0, null, stroke, 2.0f, 1, 1, 1.0f, 14336)
                val stroke2 = fw7(m44.i(4278190080L))
                val nodes2 = ArrayList<Any>(32)
                nodes2.add(az5(16.0f, 10.0f))
                nodes2.add(ez5(2.0f, 2.0f, 0.0f, false, true, -2.0f, -2.0f))
                gx3.a(builder, nodes2, 0, null, stroke2, 2.0f, 1, 1, 1.0f, 14336)
                val stroke3 = fw7(m44.i(4278190080L))
                val nodes3 = ArrayList<Any>(32)
                nodes3.add(az5(20.0f, 2.0f))
                nodes3.add(ez5(2.0f, 2.0f, 0.0f, false, true, 2.0f, 2.0f))
                gx3.a(builder, nodes3, 0, null, stroke3, 2.0f, 1, 1, 1.0f, 14336)
                val stroke4 = fw7(m44.i(4278190080L))
                val nodes4 = ArrayList<Any>(32)
                nodes4.add(az5(22.0f, 8.0f))
                nodes4.add(ez5(2.0f, 2.0f, 0.0f, false, true, -2.0f, 2.0f))
                gx3.a(builder, nodes4, 0, null, stroke4, 2.0f, 1, 1, 1.0f, 14336)
                val stroke5 = fw7(m44.i(4278190080L))
                val nodes5 = ArrayList<Any>(32)
                nodes5.add(az5(3.0f, 7.0f))
                nodes5.add(hz5(3.0f, 3.0f))
                nodes5.add(hz5(3.0f, -3.0f))
                gx3.a(builder, nodes5, 0, null, stroke5, 2.0f, 1, 1, 1.0f, 14336)
                val stroke6 = fw7(m44.i(4278190080L))
                val nodes6 = ArrayList<Any>(32)
                nodes6.add(az5(6.0f, 10.0f))
                nodes6.add(nz5(5.0f))
                nodes6.add(ez5(3.0f, 3.0f, 0.0f, false, true, 3.0f, -3.0f))
                nodes6.add(gz5(1.0f))
                gx3.a(builder, nodes6, 0, null, stroke6, 2.0f, 1, 1, 1.0f, 14336)
                val stroke7 = fw7(m44.i(4278190080L))
                val path = xl5.f(4.0f, 14.0f, 8.0f)
                // Each arc call rounds one corner of the 2-unit-radius square outline, going from
                // (4, 14) round to (10, 16), down to (8, 22), left to (2, 20) and back to (4, 14).
                path.a(2.0f, 2.0f, 10.0f, 16.0f, false, true)
                path.m(20.0f)
                path.a(2.0f, 2.0f, 8.0f, 22.0f, false, true)
                path.f(4.0f)
                path.a(2.0f, 2.0f, 2.0f, 20.0f, false, true)
                path.m(16.0f)
                path.a(2.0f, 2.0f, 4.0f, 14.0f, false, true)
                path.c()
                gx3.a(builder, path.a, 0, null, stroke7, 2.0f, 1, 1, 1.0f, 14336)
                val replace = builder.b()
                k15.c = replace
                replace
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
