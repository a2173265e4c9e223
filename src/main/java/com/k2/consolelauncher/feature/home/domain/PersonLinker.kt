package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.IdentityRef

class PersonLinker(links: Set<Link>) {
    val uniqueLinks: ArrayList<Link>

    init {
        // Invariant: anchor is a member and at least two members are present; otherwise it links nothing.
        val cleanedLinks =
            buildList {
                // Links with fewer than two members or an anchor outside its members are dropped
                // before counting.
                for (link in links) if (link.members.size >= 2 && link.anchor in link.members) add(link)
            }
        // Counts how many cleaned links each member appears in.
        val membershipCounts = buildList { for (link in cleanedLinks) addAll(link.members) }.groupingBy { member -> member }.eachCount()
        // Keep only links whose every member appears in no other link.
        uniqueLinks = ArrayList<Link>().apply { for (link in cleanedLinks) if (link.members.all { member -> membershipCounts[member] == 1 }) add(link) }
    }
}
