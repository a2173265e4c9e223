/*
 * Resolves and loads, at most once per instance, the animation or animator for a fragment entering
 * or leaving during a transition, keeping the result in cachedAnimation with animationReady
 * marking it computed. The resource id comes first from the fragment's animationInfo, picked by
 * popping and by whether the transition's final state is 2 (entering). Failing that, a default is
 * chosen by the pending transition code. A resource of type "anim" is loaded as a view Animation;
 * anything else is loaded as an Animator wrapped in an AnimatorSet.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class FragmentAnimationLoader extends KoinLogger {
    public boolean animationReady;
    public a14 cachedAnimation;
    public final boolean popping;

    public FragmentAnimationLoader(lx7 transition, boolean popping) {
        super(transition);
        this.popping = popping;
    }

    public final a14 createAnimation(Context context) {
        int resolveThemeResourceId;
        // Later calls return the first result, including a cached null.
        if (animationReady) {
            return cachedAnimation;
        }
        lx7 transitionState = (lx7) transition;
        FragmentHost fragmentHost = transitionState.fragment;
        int i = transitionState.finalState;
        boolean entering = true;
        if (i != 2) {
            entering = false;
        }
        a14 animationResult = null;
        AnimationStyles animationStyles = fragmentHost.animationInfo;
        // nextTransition is 0 when the fragment has no animationInfo, which skips the default
        // fallback below.
        int nextTransition = animationStyles == null ? 0 : animationStyles.nextTransition;
        boolean isPop = this.popping;
        if (isPop) {
            if (entering) {
                resolveThemeResourceId = animationStyles != null ? animationStyles.popEnterAnim : 0;
            } else if (animationStyles != null) {
                resolveThemeResourceId = animationStyles.popExitAnim;
            } else {
                resolveThemeResourceId = 0;
            }
        } else if (entering) {
            resolveThemeResourceId = animationStyles != null ? animationStyles.enterAnim : 0;
        } else if (animationStyles != null) {
            resolveThemeResourceId = animationStyles.exitAnim;
        } else {
            resolveThemeResourceId = 0;
        }
        // This must come after the id has been read above, because it resets all four animation
        // ids on the fragment.
        fragmentHost.setAnimations(0, 0, 0, 0);
        View view = fragmentHost.view;
        if (view != null && view.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragmentHost.view.setTag(R.id.visible_removing_fragment_view_tag, null);
        }
        ViewGroup viewGroup = fragmentHost.view;
        // A view with a LayoutTransition gets no animation, and null is cached so later calls
        // return null at once.
        if (viewGroup != null && viewGroup.getLayoutTransition() != null) {
            this.cachedAnimation = null;
            this.animationReady = true;
            return null;
        }
        // Without an explicit animation, fall back to the default one for the pending transition.
        if (resolveThemeResourceId == 0 && nextTransition != 0) {
            // 4097 selects the fragment_open animators, 8194 fragment_close, 4099 fragment_fade,
            // and 4100 and 8197 the theme's activity open and close animations, each in its enter
            // or exit variant; any other non-zero code yields -1. For example, with no explicit
            // id, code 4097 and entering true, the result is R.animator.fragment_open_enter.
            if (nextTransition != 4097) {
                if (nextTransition != 8194) {
                    if (nextTransition != 8197) {
                        if (nextTransition != 4099) {
                            if (nextTransition != 4100) {
                                resolveThemeResourceId = -1;
                            } else if (entering) {
                                resolveThemeResourceId = ListFilters.resolveThemeResourceId(context, android.R.attr.activityOpenEnterAnimation);
                            } else {
                                resolveThemeResourceId = ListFilters.resolveThemeResourceId(context, android.R.attr.activityOpenExitAnimation);
                            }
                        } else if (entering) {
                            resolveThemeResourceId = R.animator.fragment_fade_enter;
                        } else {
                            resolveThemeResourceId = R.animator.fragment_fade_exit;
                        }
                    } else if (entering) {
                        resolveThemeResourceId = ListFilters.resolveThemeResourceId(context, android.R.attr.activityCloseEnterAnimation);
                    } else {
                        resolveThemeResourceId = ListFilters.resolveThemeResourceId(context, android.R.attr.activityCloseExitAnimation);
                    }
                } else if (entering) {
                    resolveThemeResourceId = R.animator.fragment_close_enter;
                } else {
                    resolveThemeResourceId = R.animator.fragment_close_exit;
                }
            } else if (entering) {
                resolveThemeResourceId = R.animator.fragment_open_enter;
            } else {
                resolveThemeResourceId = R.animator.fragment_open_exit;
            }
        }
        if (resolveThemeResourceId != 0) {
            // The resource type name decides which loader is tried first: "anim" resources go to
            // AnimationUtils, and all others go straight to AnimatorInflater.
            boolean isAnimResource = "anim".equals(context.getResources().getResourceTypeName(resolveThemeResourceId));
            boolean handled = false;
            if (isAnimResource) {
                try {
                    Animation animation = AnimationUtils.loadAnimation(context, resolveThemeResourceId);
                    if (animation != null) {
                        animationResult = new a14(animation);
                    }
                    handled = true;
                } catch (Resources.NotFoundException e) {
                    throw e;
                } catch (RuntimeException e) {
                    // Not loadable as a view animation; try it as an animator instead.
                }
            }
            if (!handled) {
                try {
                    Animator animator = AnimatorInflater.loadAnimator(context, resolveThemeResourceId);
                    if (animator != null) {
                        // Animator results carry no view Animation; the loaded animator is played
                        // inside a new AnimatorSet.
                        a14 animatorResult = new a14();
                        animatorResult.animation = null;
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorResult.animator = animatorSet;
                        animatorSet.play(animator);
                        animationResult = animatorResult;
                    }
                } catch (RuntimeException e) {
                    // If an "anim" resource has already failed as a view Animation and also fails
                    // here, the error propagates. Otherwise the resource gets one more try as a
                    // view Animation, and a failure there also propagates.
                    if (isAnimResource) {
                        throw e;
                    }
                    Animation animation = AnimationUtils.loadAnimation(context, resolveThemeResourceId);
                    if (animation != null) {
                        animationResult = new a14(animation);
                    }
                }
            }
        }
        // Caches the outcome, which is null when the id is 0 or a loader returned null.
        this.cachedAnimation = animationResult;
        this.animationReady = true;
        return animationResult;
    }
}
