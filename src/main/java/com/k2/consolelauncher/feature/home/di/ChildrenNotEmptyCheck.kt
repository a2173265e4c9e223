/*
 * Predicate that is true only when the given list has elements.
 */
package com.k2.consolelauncher.feature.home.di

internal class ChildrenNotEmptyCheck {
  public suspend operator fun invoke(children: List<*>): Boolean = children.isNotEmpty()
}
