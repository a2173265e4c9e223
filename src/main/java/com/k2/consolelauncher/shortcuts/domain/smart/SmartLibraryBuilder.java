/*
 * Builds the smart library flow for a SmartFolderResolver. Four inputs go into one combine through
 * the buildLibrary lambda: the retro shortcuts merged with the retro catalog, the folder list
 * switched through flatMapLatest, the resolver's preferences flow, and the membership sources
 * combined together. The combine runs on the default dispatcher behind a buffer. Without a
 * resolver scope the cold flow is returned as is. Otherwise it is shared in that scope, so all
 * collectors use one upstream collection.
 */
package com.k2.consolelauncher.shortcuts.domain.smart;

import com.k2.consolelauncher.core.domain.folders.FolderMembershipSource;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferOverflow;
import unnamed.CenterAlignment;
import kotlin.jvm.functions.Function0;
import unnamed.CollectionSizer;
import unnamed.CombinedFlow;
import unnamed.ConstantFlow;
import unnamed.CopyingFlowOperator;
import unnamed.CoroutineContext;
import unnamed.CoroutineStart;
import unnamed.DispatcherProvider;
import unnamed.EmptyCollections;
import kotlinx.coroutines.flow.Flow;
import unnamed.FlowCollectorAdapter;
import unnamed.FlowUtils;
import unnamed.ListAppender;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ShareSupport;
import unnamed.SharedFlowImpl;
import unnamed.SharedFlows;
import unnamed.SharingConfig;
import unnamed.StartPolicy;
import unnamed.SuspendSwitchLambda;
import unnamed.WhileSubscribedPolicy;

public final class SmartLibraryBuilder implements Function0 {
    public final SmartFolderResolver resolver;

    public SmartLibraryBuilder(SmartFolderResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Object invoke() {
        Flow membershipFlow;
        SmartFolderResolver smartFolderResolver = this.resolver;
        ShortcutDao shortcutDao = smartFolderResolver.shortcutDao;
        // The retro shortcuts and the catalog are merged into one input before the outer combine.
        CombinedFlow retroFlow = new CombinedFlow(shortcutDao.observeRetroShortcuts(), smartFolderResolver.retroCatalog.observe(), new SmartFolderResolver$buildLibrary$retro$1(3, null));
        // Each new folder list from the DAO cancels the inner flow built for the previous list and
        // switches to a new one.
        CopyingFlowOperator folderFlow = FlowUtils.flatMapLatest(shortcutDao.observeFolders(), new SmartFolderResolver$buildLibrary$$inlined$flatMapLatest$1(null, smartFolderResolver));
        List list = smartFolderResolver.membershipSources;
        // With no membership sources the fourth input is a flow of the empty list, so the outer
        // combine still gets a value for it.
        if (list.isEmpty()) {
            membershipFlow = new ConstantFlow(EmptyCollections.emptyList, 3);
        } else {
            ArrayList arrayList = new ArrayList(CollectionSizer.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                FolderMembershipSource folderMembershipSource = (FolderMembershipSource) it.next();
                // Each source's index flow is mapped with its own source, giving one flow per
                // source in list order.
                arrayList.add(new SmartFolderResolver$buildLibrary$lambda$1$$inlined$map$1(folderMembershipSource.getIndex(), folderMembershipSource));
            }
            // The per-source flows are copied into an array for the combining flow, which needs
            // all of them to have emitted before it produces a list.
            Flow[] flow2Arr = (Flow[]) ListAppender.toList(arrayList).toArray(new Flow[0]);
            membershipFlow = new SmartFolderResolver$buildLibrary$$inlined$combine$1(flow2Arr);
        }
        // flowOn moves the combine and its upstreams onto the default dispatcher, so the
        // buildLibrary lambda does not run on the collector's thread.
        Flow libraryFlow = FlowUtils.buffer(FlowUtils.flowOn(FlowUtils.combine(retroFlow, folderFlow, smartFolderResolver.preferencesFlow, membershipFlow, new SmartFolderResolver$buildLibrary$1(smartFolderResolver, null)), DispatcherProvider.defaultDispatcher), -1);
        CoroutineScope routeProvider = smartFolderResolver.scope;
        // Without a scope, each collector runs the whole combine chain separately.
        if (routeProvider == null) {
            return libraryFlow;
        }
        // Share the library in the resolver's scope, kept alive 10 s after the last subscriber
        WhileSubscribedPolicy sharingPolicy = new WhileSubscribedPolicy(10000L, Long.MAX_VALUE);
        SharingConfig sharingConfig = ShareSupport.configureSharing(libraryFlow);
        // The buffer size and overflow come from configureSharing applied to the library flow; the
        // first argument of 1 lets a new subscriber receive the latest library.
        SharedFlowImpl sharedFlow = SharedFlows.mutableSharedFlow(1, sharingConfig.bufferSize, (BufferOverflow) sharingConfig.overflow);
        // Only an eager policy starts with DEFAULT. This policy is a WhileSubscribedPolicy, so
        // equals(eagerly) is false and the sharing coroutine starts UNDISPATCHED, running in the
        // caller until its first suspension.
        CenterAlignment.launch(routeProvider, (CoroutineContext) sharingConfig.context, sharingPolicy.equals(StartPolicy.eagerly) ? CoroutineStart.DEFAULT : CoroutineStart.UNDISPATCHED, new SuspendSwitchLambda(sharingPolicy, (Flow) sharingConfig.upstream, sharedFlow, SharedFlows.noValue, null, 11));
        // Callers get the shared flow through FlowCollectorAdapter, not the mutable shared flow
        // itself.
        return new FlowCollectorAdapter(sharedFlow);
    }
}
