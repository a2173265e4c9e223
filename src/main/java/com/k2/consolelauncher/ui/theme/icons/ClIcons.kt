/*
 * Turns the app's own icon identifiers into Compose ImageVector values, so UI code names an icon
 * by a ClIcon entry and gets back a concrete vector drawn from either the Material Rounded set or
 * the Lucide set. The lookup is one stateless `when` expression with a branch for every ClIcon
 * entry, so each identifier resolves to exactly one library property. Several branches use
 * AutoMirrored variants, which Compose flips in right-to-left layouts, while the others always
 * draw the same way whatever the layout direction.
 */
package com.k2.consolelauncher.ui.theme.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.automirrored.rounded.ArrowForwardIos
import androidx.compose.material.icons.automirrored.rounded.Chat
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.rounded.MenuBook
import androidx.compose.material.icons.automirrored.rounded.NoteAdd
import androidx.compose.material.icons.automirrored.rounded.OpenInNew
import androidx.compose.material.icons.automirrored.rounded.Send
import androidx.compose.material.icons.automirrored.rounded.VolumeOff
import androidx.compose.material.icons.automirrored.rounded.VolumeUp
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.AddCircleOutline
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material.icons.rounded.AudioFile
import androidx.compose.material.icons.rounded.BatteryFull
import androidx.compose.material.icons.rounded.Block
import androidx.compose.material.icons.rounded.Bluetooth
import androidx.compose.material.icons.rounded.BrightnessMedium
import androidx.compose.material.icons.rounded.BrokenImage
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material.icons.rounded.Category
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Circle
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.CloudOff
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.CreateNewFolder
import androidx.compose.material.icons.rounded.Dashboard
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.DeleteOutline
import androidx.compose.material.icons.rounded.DoNotDisturbOn
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.FastForward
import androidx.compose.material.icons.rounded.FastRewind
import androidx.compose.material.icons.rounded.Flag
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material.icons.rounded.Forum
import androidx.compose.material.icons.rounded.Gamepad
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material.icons.rounded.Groups
import androidx.compose.material.icons.rounded.HideImage
import androidx.compose.material.icons.rounded.HideSource
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Image
import androidx.compose.material.icons.rounded.Inbox
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.InsertDriveFile
import androidx.compose.material.icons.rounded.Keyboard
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.MilitaryTech
import androidx.compose.material.icons.rounded.Monitor
import androidx.compose.material.icons.rounded.MoreHoriz
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.MusicNote
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.OpenInFull
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PauseCircle
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.PersonAdd
import androidx.compose.material.icons.rounded.PersonRemove
import androidx.compose.material.icons.rounded.Photo
import androidx.compose.material.icons.rounded.PhotoLibrary
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.PlayCircle
import androidx.compose.material.icons.rounded.PowerSettingsNew
import androidx.compose.material.icons.rounded.Public
import androidx.compose.material.icons.rounded.PushPin
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Report
import androidx.compose.material.icons.rounded.RestartAlt
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.SearchOff
import androidx.compose.material.icons.rounded.Security
import androidx.compose.material.icons.rounded.Shuffle
import androidx.compose.material.icons.rounded.SkipNext
import androidx.compose.material.icons.rounded.SkipPrevious
import androidx.compose.material.icons.rounded.SmartDisplay
import androidx.compose.material.icons.rounded.Smartphone
import androidx.compose.material.icons.rounded.SportsEsports
import androidx.compose.material.icons.rounded.TabletAndroid
import androidx.compose.material.icons.rounded.TaskAlt
import androidx.compose.material.icons.rounded.Timer
import androidx.compose.material.icons.rounded.Tune
import androidx.compose.material.icons.rounded.UnfoldMore
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material.icons.rounded.WarningAmber
import androidx.compose.material.icons.rounded.Wifi
import androidx.compose.ui.graphics.vector.ImageVector
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Cloud
import com.composables.icons.lucide.House
import com.composables.icons.lucide.Minus
import com.composables.icons.lucide.Moon
import com.composables.icons.lucide.Replace

/**
 * Being an object with no fields, it keeps no state between calls, and the whole mapping lives in
 * the single `when` below. Calling toImageVector with the same ClIcon therefore always reads the
 * same library property, whatever screen or thread makes the call.
 */
object ClIcons {
    // The vectors come from the Material Rounded and Lucide icon sets, which build each icon on
    // first use and cache it.
    fun toImageVector(icon: ClIcon): ImageVector {
        // The `when` is used as the return value and has no else branch, so the Kotlin compiler
        // accepts it only because every ClIcon case is covered. Adding an entry to ClIcon makes
        // this line fail to compile until the new entry gets its own branch here or joins the
        // grouped button branch at the end.
        return when (icon) {
            // Across the table, an Alt or Alt2 suffix picks a different glyph for a similar
            // meaning. For example, Add gives the bare plus, while AddAlt on the next line gives a
            // plus inside an outlined circle.
            ClIcon.Add -> Icons.Rounded.Add
            ClIcon.AddAlt -> Icons.Rounded.AddCircleOutline
            // AutoMirrored icons are flipped horizontally by Compose when the layout direction is
            // right-to-left. In an RTL locale, Back draws as an arrow pointing right, so it still
            // points toward where the user came from.
            ClIcon.Back -> Icons.AutoMirrored.Rounded.ArrowBack
            // The chevron form of Back is also an AutoMirrored variant, so it flips in RTL exactly
            // like the arrow form above.
            ClIcon.BackAlt -> Icons.AutoMirrored.Rounded.KeyboardArrowLeft
            ClIcon.BatteryFull -> Icons.Rounded.BatteryFull
            ClIcon.Block -> Icons.Rounded.Block
            ClIcon.Bluetooth -> Icons.Rounded.Bluetooth
            ClIcon.Brightness -> Icons.Rounded.BrightnessMedium
            ClIcon.BrokenImage -> Icons.Rounded.BrokenImage
            ClIcon.Chat -> Icons.AutoMirrored.Rounded.Chat
            ClIcon.Check -> Icons.Rounded.Check
            ClIcon.CheckAlt -> Icons.Rounded.Done
            ClIcon.CheckAlt2 -> Icons.Rounded.TaskAlt
            ClIcon.CheckCircleAlt -> Icons.Rounded.CheckCircle
            // The up and down chevrons come from the plain Rounded set because vertical direction
            // does not change with layout direction. The right chevron in between is mirrored
            // instead.
            ClIcon.ChevronDown -> Icons.Rounded.KeyboardArrowDown
            // In right-to-left layouts this chevron points left, so it keeps meaning "go forward"
            // rather than a fixed screen direction. ChevronRightAlt on the next line behaves the
            // same way.
            ClIcon.ChevronRight -> Icons.AutoMirrored.Rounded.KeyboardArrowRight
            ClIcon.ChevronRightAlt -> Icons.AutoMirrored.Rounded.ArrowForwardIos
            ClIcon.ChevronUp -> Icons.Rounded.KeyboardArrowUp
            // The same Icons.Rounded.Circle vector is also returned for every controller button
            // entry at the end of the `when`. Because several identifiers share one ImageVector,
            // the ClIcon that was asked for cannot be worked out from the returned vector.
            ClIcon.Circle -> Icons.Rounded.Circle
            ClIcon.Close -> Icons.Rounded.Close
            ClIcon.CloseAlt -> Icons.Rounded.Cancel
            // This is one of five branches that read from Lucide; the others are HomeAlt, Moon,
            // Remove and Replace. CloudOff on the next line comes from Material Rounded, so the
            // two cloud icons are taken from different sets.
            ClIcon.Cloud -> Lucide.Cloud
            ClIcon.CloudOff -> Icons.Rounded.CloudOff
            ClIcon.Copy -> Icons.Rounded.ContentCopy
            ClIcon.Dashboard -> Icons.Rounded.Dashboard
            ClIcon.Delete -> Icons.Rounded.Delete
            ClIcon.DeleteAlt -> Icons.Rounded.DeleteOutline
            ClIcon.DoNotDisturb -> Icons.Rounded.DoNotDisturbOn
            ClIcon.Download -> Icons.Rounded.Download
            // DropDown is the Material arrow-drop-down triangle, which is a different vector from
            // the ChevronDown chevron above.
            ClIcon.DropDown -> Icons.Rounded.ArrowDropDown
            ClIcon.EditAlt -> Icons.Rounded.Edit
            ClIcon.ExpandCollapse -> Icons.Rounded.UnfoldMore
            ClIcon.FastForward -> Icons.Rounded.FastForward
            ClIcon.FastRewind -> Icons.Rounded.FastRewind
            // File maps to InsertDriveFile, while FileAdd and FileAudio below use NoteAdd and
            // AudioFile. The three file icons are separate vectors, not variations of one base
            // glyph.
            ClIcon.File -> Icons.Rounded.InsertDriveFile
            ClIcon.FileAdd -> Icons.AutoMirrored.Rounded.NoteAdd
            ClIcon.FileAudio -> Icons.Rounded.AudioFile
            ClIcon.Flag -> Icons.Rounded.Flag
            ClIcon.Folder -> Icons.Rounded.Folder
            ClIcon.FolderAdd -> Icons.Rounded.CreateNewFolder
            ClIcon.Forum -> Icons.Rounded.Forum
            ClIcon.Forward -> Icons.AutoMirrored.Rounded.ArrowForward
            // The left side names the icon by its role in the app, and the right side is the
            // library glyph that draws it. GameAsset, for instance, is drawn with Category, so to
            // change how an icon looks, edit the right-hand side and leave the ClIcon name as it
            // is.
            ClIcon.GameAsset -> Icons.Rounded.Category
            ClIcon.Gamepad -> Icons.Rounded.Gamepad
            ClIcon.Games -> Icons.Rounded.SportsEsports
            ClIcon.GroupAlt -> Icons.Rounded.Group
            ClIcon.Groups -> Icons.Rounded.Groups
            // The three hidden icons are three distinct Material glyphs: Hidden is VisibilityOff,
            // HiddenAlt is HideImage, and HiddenAlt2 is HideSource.
            ClIcon.Hidden -> Icons.Rounded.VisibilityOff
            ClIcon.HiddenAlt -> Icons.Rounded.HideImage
            ClIcon.HiddenAlt2 -> Icons.Rounded.HideSource
            ClIcon.History -> Icons.Rounded.History
            // Home and HomeAlt come from different libraries: Home is Material Rounded, and
            // HomeAlt on the next line is Lucide's House.
            ClIcon.Home -> Icons.Rounded.Home
            ClIcon.HomeAlt -> Lucide.House
            ClIcon.Image -> Icons.Rounded.Image
            ClIcon.ImageAlt -> Icons.Rounded.Photo
            ClIcon.Inbox -> Icons.Rounded.Inbox
            ClIcon.InfoAlt -> Icons.Rounded.Info
            ClIcon.Keyboard -> Icons.Rounded.Keyboard
            ClIcon.Lock -> Icons.Rounded.Lock
            ClIcon.MenuBook -> Icons.AutoMirrored.Rounded.MenuBook
            ClIcon.Monitor -> Icons.Rounded.Monitor
            ClIcon.Moon -> Lucide.Moon
            ClIcon.MoreHorizontalAlt -> Icons.Rounded.MoreHoriz
            ClIcon.MoreVertical -> Icons.Rounded.MoreVert
            ClIcon.Music -> Icons.Rounded.MusicNote
            ClIcon.Notifications -> Icons.Rounded.Notifications
            // OpenExternal is mirrored in right-to-left layouts, so its arrow leans to the
            // opposite side there.
            ClIcon.OpenExternal -> Icons.AutoMirrored.Rounded.OpenInNew
            ClIcon.Pause -> Icons.Rounded.Pause
            ClIcon.PauseAlt -> Icons.Rounded.PauseCircle
            ClIcon.Person -> Icons.Rounded.Person
            ClIcon.PersonAdd -> Icons.Rounded.PersonAdd
            ClIcon.PersonRemove -> Icons.Rounded.PersonRemove
            ClIcon.Phone -> Icons.Rounded.Smartphone
            ClIcon.PhotoLibrary -> Icons.Rounded.PhotoLibrary
            ClIcon.Pin -> Icons.Rounded.PushPin
            ClIcon.Play -> Icons.Rounded.PlayArrow
            ClIcon.PlayAlt -> Icons.Rounded.PlayCircle
            ClIcon.Power -> Icons.Rounded.PowerSettingsNew
            ClIcon.Public -> Icons.Rounded.Public
            ClIcon.Random -> Icons.Rounded.Shuffle
            ClIcon.Refresh -> Icons.Rounded.Refresh
            // Remove is drawn with Lucide's Minus rather than a Material glyph, so it pairs with
            // Add only by meaning, not by icon set.
            ClIcon.Remove -> Lucide.Minus
            ClIcon.Replace -> Lucide.Replace
            ClIcon.Report -> Icons.Rounded.Report
            ClIcon.Resize -> Icons.Rounded.OpenInFull
            ClIcon.RestartAlt -> Icons.Rounded.RestartAlt
            ClIcon.Save -> Icons.Rounded.Save
            ClIcon.Schedule -> Icons.Rounded.Schedule
            ClIcon.Search -> Icons.Rounded.Search
            ClIcon.SearchOff -> Icons.Rounded.SearchOff
            ClIcon.Security -> Icons.Rounded.Security
            // Send is an AutoMirrored variant, so in RTL layouts the paper plane points left,
            // toward the start of reading order.
            ClIcon.Send -> Icons.AutoMirrored.Rounded.Send
            ClIcon.SkipNext -> Icons.Rounded.SkipNext
            ClIcon.SkipPrevious -> Icons.Rounded.SkipPrevious
            ClIcon.SmartDisplay -> Icons.Rounded.SmartDisplay
            ClIcon.Tablet -> Icons.Rounded.TabletAndroid
            ClIcon.Timer -> Icons.Rounded.Timer
            ClIcon.Trophy -> Icons.Rounded.EmojiEvents
            ClIcon.TrophyAlt -> Icons.Rounded.MilitaryTech
            ClIcon.Tune -> Icons.Rounded.Tune
            ClIcon.Visible -> Icons.Rounded.Visibility
            // Both volume icons are AutoMirrored, so the speaker and its sound waves swap sides in
            // right-to-left layouts.
            ClIcon.VolumeOff -> Icons.AutoMirrored.Rounded.VolumeOff
            ClIcon.VolumeUp -> Icons.AutoMirrored.Rounded.VolumeUp
            ClIcon.WarningAlt -> Icons.Rounded.WarningAmber
            // This is the last branch with its own vector. Every entry listed after it falls into
            // the single grouped branch, so changing the vector there changes all of them
            // together.
            ClIcon.Wifi -> Icons.Rounded.Wifi
            // Every controller button glyph shares the circle icon.
            ClIcon.ButtonA,
            ClIcon.ButtonB,
            ClIcon.ButtonX,
            ClIcon.ButtonY,
            ClIcon.ButtonL1,
            ClIcon.ButtonL2,
            ClIcon.ButtonL3,
            ClIcon.ButtonR1,
            ClIcon.ButtonR2,
            ClIcon.ButtonR3,
            ClIcon.ButtonSelect,
            ClIcon.ButtonStart,
            ClIcon.ButtonCircle,
            ClIcon.ButtonCross,
            ClIcon.ButtonSquare,
            ClIcon.ButtonTriangle -> Icons.Rounded.Circle
        }
    }
}
