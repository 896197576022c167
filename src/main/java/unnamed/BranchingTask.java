/*
 * Packs many small UI and background actions into one Function0. A constructor stores a kind byte
 * and up to three argument objects, and invoke switches on kind, casts the slots and runs that
 * action. The actions range from reading styled clipboard text into state, sharing audio and
 * toggling an overlay setting, to composer and layout bookkeeping and launching coroutines through
 * KotlinUtils.launch. Most branches return Unit.INSTANCE. Kinds 4, 7, 13, 14 and 19 return a
 * computed value, and kind 8 can return null. Which slot holds which argument depends on the
 * constructor used, so the kind and the argument positions must agree.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.BranchingTaskParts.*;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.provider.Settings;
import android.text.Annotation;
import android.text.Spanned;
import android.util.Base64;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One Function0 whose behavior is chosen by kind. Primary, secondary and tertiary are untyped slots
 * that each case casts to the types it expects. A kind paired with the wrong arguments therefore
 * fails with ClassCastException only when execute runs.
 */
public final class BranchingTask implements Function0 {

  @Override
  public final Object invoke() {
    // Each case reads its arguments only from the three slots. Any kind outside 0..24 falls to the
    // default branch, which detaches a view listener.
    switch (kind) {
      case 0: {
        ClipboardProvider clip = (ClipboardProvider) primary;
        MutableStateHolder textState = (MutableStateHolder) secondary;
        MutableStateHolder loadingState = (MutableStateHolder) tertiary;
        // The clipboard provider must also be a ClipboardHost, or this cast fails before anything
        // is read.
        ClipboardManager cm = ( (ClipboardHost) clip ).getClipboardManager( );
        ClipData clipData = cm.getPrimaryClip( );
        TextHolder th;
        // An empty or missing clip leaves th null, so the branch ends without touching either
        // state.
        if ( clipData != null && clipData.getItemCount( ) > 0 ) {
          ClipData.Item item = clipData.getItemAt( 0 );
          // Only the first clip item is read; any further items are ignored.
          CharSequence charSeq = item == null ? null : item.getText( );
          if ( charSeq != null ) {
            // Styled text goes through span decoding, while plain text goes straight into a
            // TextHolder at the plain-text branch below.
            if ( charSeq instanceof Spanned ) {
              Spanned spanned = (Spanned) charSeq;
              // All Annotation spans are scanned, but only those whose key matches the SpanStyle
              // marker become styles, keeping their start and end offsets.
              Annotation[] spans = spanned.getSpans( 0, spanned.length( ), Annotation.class );
              ArrayList spanList = new ArrayList( );
              int i = 0;
              for ( int lastIndex = spans.length - 1; i <= lastIndex; ++i ) {
                Annotation annotation = spans[i];
                if ( KotlinUtils.areEqual( annotation.getKey( ), "androidx.compose.text.SpanStyle" ) ) {
                  int start = spanned.getSpanStart( annotation );
                  int end = spanned.getSpanEnd( annotation );

                  // The annotation value is a Base64-encoded parcel of tagged style attributes
                  Parcel parcel = Parcel.obtain( );
                  // The annotation value is decoded with Base64 flag 0 and copied into a fresh
                  // parcel. The read position is then rewound to 0 so tag parsing starts at the
                  // first byte.
                  byte[] parcelData = Base64.decode( annotation.getValue( ), 0 );
                  parcel.unmarshall( parcelData, 0, parcelData.length );
                  parcel.setDataPosition( 0 );
                  // Each style attribute starts at its unspecified or null default and is
                  // overwritten only when its tag appears, so tags missing from the stream keep
                  // the defaults.
                  long color = ColorAlpha.UNSPECIFIED;
                  long fontSize = TextUnits.UNSPECIFIED;
                  long background = color;
                  long letterSpacing = fontSize;
                  FontWeight fWeight = null;
                  FontStyle fontStyle = null;
                  FontSynthesis fontSynth = null;
                  String ffName = null;
                  BaselineShift baselineShift = null;
                  TextGeometricTransform geometricTransform = null;
                  TextDecoration textDecor = null;
                  TextShadow textShadow = null;

                  // Each loop pass reads one tag byte and then that tag's payload. The loop runs
                  // while more than one byte remains, and any tag whose payload is shorter than
                  // needed breaks out, keeping the attributes already parsed.
                  while ( parcel.dataAvail( ) > 1 ) {
                    byte mask = parcel.readByte( );

                    if ( mask == 1 ) {
                      if ( parcel.dataAvail( ) < 8 ) {
                        break;
                      }

                      int stable = ColorAlpha.STABLE;
                      color = SpannedHelper.toColor( parcel.readLong( ) );
                    } else if ( mask == 2 ) {
                      if ( parcel.dataAvail( ) < 5 ) {
                        break;
                      }

                      // The unit byte selects a factor: 1 and 2 give distinct nonzero factors and
                      // any other value gives 0. A factor of 0 yields TextUnits.UNSPECIFIED
                      // without reading the float.
                      byte t = parcel.readByte( );
                      long factor;
                      if ( t == 1 ) {
                        factor = 4294967296L;
                      } else if ( t == 2 ) {
                        factor = 8589934592L;
                      } else {
                        factor = 0L;
                      }

                      fontSize = UnitTypes.sameType( factor, 0L ) ? TextUnits.UNSPECIFIED : UiHelpers.textUnit( factor, parcel.readFloat( ) );
                    } else if ( mask == 3 ) {
                      if ( parcel.dataAvail( ) < 4 ) {
                        break;
                      }

                      Object weightDefaults = FontWeight.NORMAL;
                      int raw = parcel.readInt( );
                      fWeight = new FontWeight( raw );
                    } else if ( mask == 4 ) {
                      if ( parcel.dataAvail( ) < 1 ) {
                        break;
                      }

                      byte rawStyle = parcel.readByte( );
                      // Only a raw style byte of 1 maps to style 1; 0 and every other byte map to
                      // style 0.
                      int style = 0;
                      if ( rawStyle != 0 ) {
                        if ( rawStyle == 1 ) {
                          style = 1;
                        } else {
                          style = 0;
                        }
                      }
                      fontStyle = new FontStyle( style );
                    } else if ( mask == 5 ) {
                      if ( parcel.dataAvail( ) < 1 ) {
                        break;
                      }

                      // The byte is mapped rather than copied: 1 becomes 65535, 2 becomes 1, 3
                      // becomes 2, and 0 or anything else becomes 0.
                      byte readSynth = parcel.readByte( );
                      int synthesis;
                      if ( readSynth != 0 ) {
                        if ( readSynth == 1 ) {
                          synthesis = 65535;
                        } else if ( readSynth == 3 ) {
                          synthesis = 2;
                        } else if ( readSynth == 2 ) {
                          synthesis = 1;
                        } else {
                          synthesis = 0;
                        }
                      } else {
                        synthesis = 0;
                      }

                      fontSynth = new FontSynthesis( synthesis );
                    } else if ( mask == 6 ) {
                      // The family name is read as a parcel string with no byte-count check,
                      // unlike the other tags.
                      ffName = parcel.readString( );
                    } else if ( mask == 7 ) {
                      if ( parcel.dataAvail( ) < 5 ) {
                        break;
                      }

                      byte ub = parcel.readByte( );
                      long unitFactor;
                      if ( ub == 1 ) {
                        unitFactor = 4294967296L;
                      } else if ( ub == 2 ) {
                        unitFactor = 8589934592L;
                      } else {
                        unitFactor = 0L;
                      }

                      letterSpacing = UnitTypes.sameType( unitFactor, 0L ) ? TextUnits.UNSPECIFIED : UiHelpers.textUnit( unitFactor, parcel.readFloat( ) );
                    } else if ( mask == 8 ) {
                      if ( parcel.dataAvail( ) < 4 ) {
                        break;
                      }

                      float baseVal = parcel.readFloat( );
                      baselineShift = new BaselineShift( baseVal );
                    } else if ( mask == 9 ) {
                      if ( parcel.dataAvail( ) < 8 ) {
                        break;
                      }

                      float scaleX = parcel.readFloat( );
                      float skewX = parcel.readFloat( );
                      geometricTransform = new TextGeometricTransform( scaleX, skewX );
                    } else if ( mask == 10 ) {
                      if ( parcel.dataAvail( ) < 8 ) {
                        break;
                      }

                      int stable = ColorAlpha.STABLE;
                      background = SpannedHelper.toColor( parcel.readLong( ) );
                    } else if ( mask == 11 ) {
                      if ( parcel.dataAvail( ) < 4 ) {
                        break;
                      }

                      int raw = parcel.readInt( );
                      // Only bits 0 and 1 may be set. For example, raw 3 passes and becomes new
                      // TextDecoration(3), while raw 4 gives 4 | 3 = 7 and is reported through
                      // throwIllegalArgument.
                      if ( ( raw | 3 ) != 3 ) {
                        Preconditions.throwIllegalArgument( "The given mask=" + raw + " is not recognized by TextDecoration." );
                      }

                      // Values 0, 1 and 2 reuse the shared None, Underline and LineThrough
                      // instances; any other accepted value builds a combined decoration.
                      textDecor = raw != 0 ? ( raw != 1 ? ( raw != 2 ? new TextDecoration( raw ) : TextDecoration.LineThrough ) : TextDecoration.Underline ) : TextDecoration.None;
                    } else if ( mask == 12 ) {
                      // A shadow payload is 20 bytes: an 8-byte color followed by three 4-byte
                      // floats for x, y and radius.
                      if ( parcel.dataAvail( ) < 20 ) {
                        break;
                      }

                      Object shadowDefaults = TextShadow.d;
                      int stable = ColorAlpha.STABLE;
                      long shadowColor = SpannedHelper.toColor( parcel.readLong( ) );
                      float offX = parcel.readFloat( );
                      float offY = parcel.readFloat( );
                      // The x float's raw bits go into the high 32 bits and the y bits into the
                      // low 32. Masking the low part stops sign extension: with x = 1.0f and y =
                      // -1.0f the result is 0x3F800000BF800000, whereas without the mask a
                      // negative int would set every high bit.
                      long offset = (long) Float.floatToRawIntBits( offX ) << 32 | Float.floatToRawIntBits( offY ) & 4294967295L;
                      float radius = parcel.readFloat( );
                      textShadow = new TextShadow( shadowColor, radius, offset );
                    }
                  }

                  // Arguments the parcel never carries, such as the sixth and eleventh, are passed
                  // as null, with 49152 passed as the final argument.
                  SpanStyle spanStyle = new SpanStyle( color, fontSize, fWeight, fontStyle, fontSynth, null, ffName, letterSpacing, baselineShift, geometricTransform, null, background, textDecor, textShadow, 49152 );
                  AnnotatedSpan annotatedSpan = new AnnotatedSpan( start, end, spanStyle );
                  spanList.add( annotatedSpan );
                }
              }
              // The text is kept as a String together with every decoded span, in annotation
              // order.
              th = new TextHolder( charSeq.toString( ), spanList );
            } else {
              String raw = charSeq.toString( );
              th = new TextHolder( raw );
            }
          } else {
            th = null;
          }
        } else {
          th = null;
        }

        String result = null;
        if ( th != null ) {
          String t = th.text;
          if ( t != null ) {
            // Surrounding whitespace is trimmed, so a clip holding only spaces becomes empty and
            // is ignored below.
            result = StringUtils.trim( t ).toString( );
          }
        }

        String pasted = result == null ? "" : result;
        // Both states change only for non-empty text: the text state receives the pasted string
        // and the loading state is cleared to null.
        if ( pasted.length( ) > 0 ) {
          textState.setValue( pasted );
          loadingState.setValue( null );
        }
        return Unit.INSTANCE;
      }

      case 1: {
        String sharedUri = (String) primary;
        MutableStateHolder sharedUriState = (MutableStateHolder) secondary;
        MutableStateHolder showShareSheetState = (MutableStateHolder) tertiary;
        // The URI is stored and the share-sheet flag is set to false in the same call.
        sharedUriState.setValue( sharedUri );
        showShareSheetState.setValue( Boolean.FALSE );
        return Unit.INSTANCE;
      }

      case 2: {
        ResourceHandle session = (ResourceHandle) primary;
        AccountSession installed = (AccountSession) secondary;
        Counter manager = (Counter) tertiary;
        // The session handle is released before the counter is adjusted.
        session.release( );

        // The counter object is the AtomicCounter held by the account session, and the expected
        // value comes from the manager's field.
        AtomicInteger installedState = (AtomicCounter) installed.counter;
        int expected = manager.value;

        // Decrement only while the state bits (27..30) match the expected value
        int currentValue;
        // This is a compare-and-set retry loop. For example, with expected 3 and current (3 << 27)
        // + 5, it writes (3 << 27) + 4. When bits 27..30 differ, it writes the unchanged value, so
        // the loop ends without any change.
        do {
          currentValue = installedState.get( );
        } while ( !installedState.compareAndSet( currentValue, ( currentValue >>> 27 & 15 ) == expected ? currentValue - 1 : currentValue ) );

        return Unit.INSTANCE;
      }

      case 3: {
        FileImporter importer = (FileImporter) primary;
        File importFile = (File) tertiary;
        ( (MutableStateHolder) secondary ).setValue( null );
        // The state slot is cleared first. The import coroutine is launched only while the
        // importer's activeCount is nonzero.
        if ( ( (Number) importer.activeCount.getValue( ) ).intValue( ) != 0 ) {
          importer.launch( new ChatClient( importer, importFile, null, (byte) 6 ) );
        }

        return Unit.INSTANCE;
      }

      case 4: {
        BringIntoView receiver = (BringIntoView) primary;
        Node sourceCoordinates = (Node) secondary;
        DispatchingLambda rectProvider = (DispatchingLambda) tertiary;

        Object currentBounds = null;
        // When no requester rectangle is found, the branch returns null.
        LayoutRect found = BringIntoView.findRequester( receiver, sourceCoordinates, rectProvider );
        if ( found != null ) {
          AnchoredDragState node = receiver.node;
          // A measured size equal to -1 only triggers a warning; the computation still proceeds
          // with that size.
          if ( OffsetValues.sameValue( node.measuredSize, -1L ) ) {
            Diagnostics.warn( "Expected BringIntoViewRequester to not be used before parents are placed." );
          }

          long offset = node.offsetOf( found, node.viewportSize( ), 0L );
          // The offset is XORed with a mask that flips the top bit of each 32-bit half before the
          // rectangle is translated by it.
          currentBounds = found.translate( offset ^ 0x8000000080000000L );
        }

        return currentBounds;
      }

      case 5: {
        CoroutineScope scope = (CoroutineScope) primary;
        AnchorInfo anchorInfo = (AnchorInfo) secondary;
        Callback callback = (Callback) tertiary;
        // This only schedules the suspend block in scope; the callback runs later, inside that
        // block.
        KotlinUtils.launch( scope, null, new SuspendBlock( anchorInfo, callback, null, (byte) 1 ), 3 );
        return Unit.INSTANCE;
      }

      case 6: {
        Function2 function = (Function2) primary;
        PlaybackItem playbackItem = (PlaybackItem) secondary;
        ItemMessage message = (ItemMessage) tertiary;
        // The function receives the playback item and the message's payload, not the message
        // itself.
        function.invoke( playbackItem, message.payload );
        return Unit.INSTANCE;
      }

      case 7: {
        SanitizerHolder receiver = (SanitizerHolder) primary;
        SourceRef localRef = (SourceRef) secondary;
        Request ctx = (Request) tertiary;
        Sanitizer sanitizer = receiver.sanitizer;
        // The sanitizer result is returned as-is, using the options from the request's settings.
        return sanitizer.clean( localRef.value( ), ctx.settings.sanitizerOptions );
      }

      case 8: {
        AnchoredDragState dragState = (AnchoredDragState) primary;
        ZeroAnimator animator = (ZeroAnimator) secondary;
        Velocity velocity = (Velocity) tertiary;
        Asn1Writer pendingRequests = dragState.pendingRequests;

        // Resume queued requests from the end while their bounds are already visible
        while ( true ) {
          // Requests are taken from the end of the list. Each pass re-reads the list and its size,
          // because resuming a continuation may change the pending list.
          ListHolder requests = (ListHolder) pendingRequests.requests;
          int size = requests.size;
          if ( size == 0 ) {
            break;
          }

          if ( size == 0 ) {
            ViewCallback.fail( "MutableVector is empty." );
            return null;
          }

          size--;
          // The last request's bounds supplier is invoked afresh on each pass rather than cached.
          LayoutRect anchorRect = (LayoutRect) ( (AnchorRequest) requests.content[size] ).bounds.execute( );
          // A request with null bounds is treated as satisfied and resumed. The loop stops at the
          // first request whose bounds are outside the view, leaving it and every earlier one
          // queued.
          if ( anchorRect == null ? false : !AnchoredDragState.isInView( dragState, anchorRect, 0L, 0L, 3 ) ) {
            break;
          }

          // The list is re-read before removing, so the element removed is the current last entry.
          ListHolder remaining = (ListHolder) pendingRequests.requests;
          ( (AnchorRequest) remaining.removeAt( remaining.size - 1 ) ).continuation.resume( Unit.INSTANCE );
        }

        // Focus tracking is switched off once the focused bounds are fully in view; if they are
        // null or out of view, tracking stays on.
        if ( dragState.trackFocus ) {
          LayoutRect focusedRect = (LayoutRect) dragState.focusedBounds.execute( );
          if ( focusedRect != null && AnchoredDragState.isInView( dragState, focusedRect, 0L, 0L, 3 ) ) {
            dragState.trackFocus = false;
          }
        }

        // The animator's value is recomputed from the velocity after the queue has been drained.
        animator.currentValue = dragState.computeTarget( velocity, 0L );

        return Unit.INSTANCE;
      }

      case 9: {
        CoroutineScope scope = (CoroutineScope) primary;
        Receiver receiver = (Receiver) tertiary;
        MutableStateHolder state = (MutableStateHolder) secondary;
        // Here the receiver comes from tertiary and the state from secondary, matching the
        // four-argument constructor that swaps those two slots.
        KotlinUtils.launch( scope, null, new ChatClient( receiver, state, null, (byte) 20 ), 3 );
        return Unit.INSTANCE;
      }
      case 10: {
        CoroutineScope scope = (CoroutineScope) primary;
        Receiver receiver = (Receiver) secondary;
        Context context = (Context) tertiary;
        // This differs from kind 9 only in passing a Context instead of a state holder, and in
        // using tag 21.
        KotlinUtils.launch( scope, null, new ChatClient( receiver, context, null, (byte) 21 ), 3 );
        return Unit.INSTANCE;
      }
      case 11: {
        ArrayList lines = (ArrayList) primary;
        Context context = (Context) tertiary;
        MutableStateHolder copiedCount = (MutableStateHolder) secondary;
        // Lines are joined with newlines through the Trimmer transform. For example, three lines
        // give two separators, and the counter below is set to 3.
        String text = IterableUtils.joinToString( lines, "\n", null, null, new Trimmer( (byte) 0 ), 30 );

        Object service = context.getSystemService( "clipboard" );
        ( (ClipboardManager) service ).setPrimaryClip( ClipData.newPlainText( "cybenor-log", text ) );
        // The count reports how many list elements were copied, not how many characters.
        copiedCount.setValue( lines.size( ) );

        return Unit.INSTANCE;
      }

      case 12: {
        ComposerImpl composer = (ComposerImpl) primary;
        Dispatcher newCoroutineContext = (Dispatcher) secondary;
        TypeConverterSpecHolder anchor = (TypeConverterSpecHolder) tertiary;

        // Every field changed below is saved first and restored in a finally block, so a throwing
        // doCompose still leaves the composer and its context as they were.
        ComposerContext composerContext = composer.context;
        Dispatcher currentDispatcher = composerContext.dispatcher;
        try {
          // Restores happen in reverse order of the changes: recomposing first, then insertAnchor,
          // then groupNodes and effects, and the dispatcher last.
          composerContext.dispatcher = newCoroutineContext;
          TypeConverterSpecHolder previousAnchor = composer.insertAnchor;
          int[] nest = composer.groupNodes;
          Effects effects = composer.effects;
          // groupNodes and effects are nulled during the nested compose, so the inner pass starts
          // without them.
          try {
            composer.groupNodes = null;
            composer.effects = null;
            try {
              composer.insertAnchor = anchor;
              boolean runningRecompose = composerContext.recomposing;
              try {
                composerContext.recomposing = false;
                // Recomposing is forced to false for the duration of this compose only.
                composer.doCompose( null, null );
              } finally {
                composerContext.recomposing = runningRecompose;
              }
            } finally {
              composer.insertAnchor = previousAnchor;
            }
          } finally {
            composer.groupNodes = nest;
            composer.effects = effects;
          }
        } finally {
          composerContext.dispatcher = currentDispatcher;
        }

        return Unit.INSTANCE;
      }

      case 13: {
        MutableStateHolder contentState = (MutableStateHolder) secondary;
        MutableStateHolder queryState = (MutableStateHolder) tertiary;
        Function0 countSupplier = (Function0) primary;

        Content content = (Content) contentState.getValue( );
        Function1 query = (Function1) queryState.getValue( );
        // The count supplier is invoked once per call, so the ComputedValue captures a snapshot of
        // all three values.
        int count = ( (Number) countSupplier.invoke( ) ).intValue( );

        return new ComputedValue( content, query, count );
      }

      case 14: {
        Holder accountProvider = (Holder) primary;
        PagedRepository repository = (PagedRepository) secondary;
        RangePair scope = (RangePair) tertiary;

        // The snapshot is read from the provider, and the page range from the repository state, at
        // call time.
        CoroutineScopeBuilder snapshot = (CoroutineScopeBuilder) accountProvider.getValue( );

        PageRange pageRange = (PageRange) repository.state.pageRange.getValue( );
        RangeHolder query = new RangeHolder( pageRange, snapshot );
        return new RangeResult( repository, snapshot, scope, query );
      }

      case 15: {
        LibrarySection section = (LibrarySection) primary;
        QueueController manager = (QueueController) secondary;
        List positions = (List) tertiary;

        // Only the section mapped to 2 scrolls the controller to position 0; every other section
        // submits the positions list starting at 0.
        switch ( LibrarySectionMappings.$SwitchMap$unnamed$LibrarySection[section.ordinal( )] ) {
          case 2: {
            manager.scrollTo( 0 );
            break;
          }
          default:
            manager.submit( 0, positions );
            break;
        }

        return Unit.INSTANCE;
      }

      case 16: {
        MediaScanViewModel viewModel = (MediaScanViewModel) primary;
        MutableStateHolder dialogState = (MutableStateHolder) secondary;
        Context localContext = (Context) tertiary;

        // The dialog closes first, whether or not a scan starts.
        dialogState.setValue( Boolean.FALSE );
        Notifier requestPermission = new Notifier( localContext, (byte) 1 );
        FolderUiState uiState = (FolderUiState) viewModel.state.getValue( );
        // A scan is launched in the view model's scope only when none is running, so repeated taps
        // during a scan do nothing further.
        if ( !uiState.scanning ) {
          CoroutineScope scope = ByteArrayHasher.scopeOf( viewModel );
          CoroutineBody body = new CoroutineBody( viewModel, requestPermission, null, (byte) 14 );
          KotlinUtils.launch( scope, null, body, 3 );
        }

        return Unit.INSTANCE;
      }

      case 17: {
        Function2 function = (Function2) primary;
        ErrorHolder holder = (ErrorHolder) secondary;
        Key input = (Key) tertiary;

        // The holder's value must be a CacheOwner. Its cache is created lazily on first use and
        // then kept on the target.
        CacheOwner target = (CacheOwner) holder.value;
        Cache cache = target.cache;
        if ( cache == null ) {
          long[] emptyLongs = EmptyArrays.EMPTY_LONGS;
          cache = new Cache( );
          target.cache = cache;
        }

        // This is a get-or-create lookup: each key gets one CacheEntry bound to the target, reused
        // on later calls.
        Object cached = cache.get( input );
        if ( cached == null ) {
          cached = new CacheEntry( target );
          cache.set( input, cached );
        }

        CacheEntry entry = (CacheEntry) cached;
        // The entry is marked fresh before the function runs, so the function sees it as current.
        entry.stale = false;
        function.invoke( entry, input );

        return Unit.INSTANCE;
      }

      case 18: {
        Function1 block = (Function1) primary;
        Node node = (Node) secondary;
        BooleanHolder outlineUnchanged = (BooleanHolder) tertiary;

        // The block writes into a single shared graphics scope, so the comparisons below read the
        // values the block has just set.
        Measurement scope = Node.graphicsScope;
        block.invoke( scope );
        boolean sameShape = KotlinUtils.areEqual( node.lastShape, scope.shape );
        // For a boolean clip, any flip counts as a change.
        boolean clipChanged = node.lastClip != scope.clip;
        ShapeOutline outline = scope.outline = scope.shape.createOutline( scope.size, scope.layoutDirection, scope.density );
        boolean sameOutline = KotlinUtils.areEqual( node.outlineBounds, outline.bounds( ) );
        // This flag receives true when the new outline bounds differ from the bounds stored on the
        // node.
        outlineUnchanged.value = !sameOutline;
        if ( !sameShape || clipChanged || !sameOutline ) {
          node.lastShape = scope.shape;
          node.lastClip = scope.clip;
          ShapeOutline currentOutline = scope.outline;
          LayoutRect zero = LayoutRect.ZERO;
          LayoutRect bounds;
          // Missing outline bounds fall back to LayoutRect.ZERO, and the same zero rectangle is
          // kept as the rounded bounds unless rounding below replaces it.
          if ( currentOutline == null || ( bounds = currentOutline.bounds( ) ) == null ) {
            bounds = zero;
          }

          node.outlineBounds = bounds;
          ShapeOutline roundedOutline = scope.outline;
          if ( roundedOutline != null ) {
            LayoutRect outlineRect = roundedOutline.bounds( );
            if ( outlineRect != null ) {
              // The rounded integer edges are stored back as floats in a new rectangle.
              IntBounds rounded = RectUtils.roundToIntBounds( outlineRect );
              float left = rounded.left;
              float top = rounded.top;
              float right = rounded.right;
              float bottom = rounded.bottom;
              zero = new LayoutRect( left, top, right, bottom );
            }
          }

          node.roundedOutlineBounds = zero;
          // The layer is invalidated only after the node has been placed once, and only when the
          // clip flag changed or clipping is on and the shape changed.
          if ( node.placedOnce && ( clipChanged || node.lastClip && !sameShape ) ) {
            node.layoutNode.invalidateLayer( );
          }
        }

        // This is set after every run, so the first run can record state without invalidating the
        // layer.
        node.placedOnce = true;

        return Unit.INSTANCE;
      }

      case 19: {
        Reference currentCursor = (Reference) primary;
        Chain imager = (Chain) secondary;
        Selector currentSelection = (Selector) tertiary;

        // With a cursor present, the chain moves to the cursor's index relative to its offset;
        // otherwise it stays where it is.
        if ( currentCursor != null ) {
          imager.moveTo( imager.indexOf( currentCursor ) - imager.offset );
        }

        // Loading starts at the chain's current offset.
        List loadedThumbnails = FlowRunner.load( imager, null, imager.offset, null );
        Candidate lastThumbnail = (Candidate) IterableUtils.lastOrNull( loadedThumbnails );
        Integer lastKey;
        if ( lastThumbnail != null ) {
          lastKey = lastThumbnail.key;
        } else {
          lastKey = null;
        }

        // The next candidates are those following the key of the last loaded item, or, when
        // nothing loaded, the result of after(null).
        List nextThumbnails = currentSelection.after( lastKey );
        // The first next candidate is rebuilt with its id, null and lastKey. For example, with
        // last key 7 and next candidates [A(id 4), B], the list becomes [Candidate(4, null, 7),
        // B].
        if ( lastKey != null && !nextThumbnails.isEmpty( ) ) {
          Candidate firstThumbnail = (Candidate) IterableUtils.first( nextThumbnails );
          List rest = IterableUtils.drop( nextThumbnails, 1 );
          int id = firstThumbnail.id;
          nextThumbnails = IterableUtils.plus( CommonUtils.listOf( new Candidate( id, null, lastKey ) ), rest );
        }

        // The page is the loaded candidates followed by the next ones, and hasMore comes from the
        // selection.
        List allThumbnails = IterableUtils.plus( loadedThumbnails, nextThumbnails );
        boolean hasMore = currentSelection.hasMore( );
        return new PageResult( allThumbnails, hasMore );
      }

      case 20: {
        MutableStateHolder playerState = (MutableStateHolder) secondary;
        BranchHolder holder = (BranchHolder) primary;
        Selection selection = (Selection) tertiary;

        // Player state is read twice, once for the title and once for the id; each is null when
        // nothing is playing.
        PlaybackItem current = ( (PlayerState) playerState.getValue( ) ).current;
        String title = current != null ? current.title : null;
        PlaybackItem currentItem = ( (PlayerState) playerState.getValue( ) ).current;
        Integer trackId = null;
        if ( currentItem != null ) {
          trackId = currentItem.id;
        }

        // The same openTrack call is made as in kind 21, but the item comes from live player state
        // rather than a fixed item.
        BranchHolder.openTrack( holder, selection, title, trackId );
        return Unit.INSTANCE;
      }

      case 21: {
        PlaybackItem item = (PlaybackItem) primary;
        BranchHolder holder = (BranchHolder) secondary;
        Selection selection = (Selection) tertiary;

        // A null item passes both a null title and a null id.
        String title = item != null ? item.title : null;
        Integer trackId = null;
        if ( item != null ) {
          trackId = item.id;
        }
        BranchHolder.openTrack( holder, selection, title, trackId );

        return Unit.INSTANCE;
      }

      case 22: {
        BranchHolder holder = (BranchHolder) primary;
        Context context = (Context) tertiary;

        // The dialog flag is cleared before the overlay setting is toggled.
        UiHelpers.setFlag( (MutableStateHolder) secondary, false );
        LyricSettings settings = holder.lyricSettings;
        Context appContext = holder.context;

        // When the setting is enabled, it is turned off. When it is disabled, it is turned on only
        // if overlay permission is already granted; otherwise the permission screen is opened and
        // the setting stays off.
        if ( (Boolean) settings.enabledBinding.getValue( ) ) {
          settings.setEnabled( false );
        } else {
          if ( !Settings.canDrawOverlays( appContext ) ) {
            Uri packageUri = Uri.parse( "package:" + appContext.getPackageName( ) );
            // The settings screen targets this app's package through a package: URI.
            Intent intent = new Intent( "android.settings.action.MANAGE_OVERLAY_PERMISSION", packageUri ).addFlags( 268435456 );
            context.startActivity( intent );
          } else {
            settings.setEnabled( true );
          }
        }

        return Unit.INSTANCE;
      }

      case 23: {
        SmbBrowserViewModel viewModel = (SmbBrowserViewModel) primary;
        SyncConfig config = (SyncConfig) tertiary;

        ( (MutableStateHolder) secondary ).setValue( null );
        if ( !(Boolean) viewModel.loading.getValue( ) ) {
          CoroutineScope scope = ByteArrayHasher.scopeOf( viewModel );
          ClipboardHostConverter block = new ClipboardHostConverter( viewModel, config, null, (byte) 0 );
          KotlinUtils.launch( scope, null, block, 3 );
        }

        return Unit.INSTANCE;
      }

      case 24: {
        Context context = (Context) primary;
        Uri audioUri = (Uri) secondary;
        SessionToken token = (SessionToken) tertiary;

        String title = token.title;
        String artist = token.artistInfo.name;

        Intent sendIntent = new Intent( "android.intent.action.SEND" );
        sendIntent.setType( "audio/*" );
        sendIntent.putExtra( "android.intent.extra.STREAM", audioUri );
        // The shared text is the title alone when the artist is blank, and "title - artist"
        // otherwise.
        sendIntent.putExtra( "android.intent.extra.TEXT", StringUtils.isBlank( artist ) ? title : ComposeMaterialHelper.concat( title, " - ", artist ) );
        sendIntent.addFlags( 1 );
        Intent chooser = Intent.createChooser( sendIntent, title );

        // Any Throwable from starting the chooser is caught and dropped, so the branch still
        // returns Unit.
        try {
          context.startActivity( chooser );
        } catch ( Throwable ignored ) {
        }

        return Unit.INSTANCE;
      }

      // The view must be a HostView. The listener is removed from the view, and the callback from
      // the view tree owner's callback list.
      default: {
        View view = (HostView) primary;
        PlayerDetachListener listener = (PlayerDetachListener) secondary;
        ViewCallback callback = (ViewCallback) tertiary;

        view.removeOnAttachStateChangeListener( listener );
        ViewTreeOwner.from( view ).callbacks.remove( callback );
        return Unit.INSTANCE;
      }

    }
  }

  /**
   * This selects the invoke branch; nothing checks it against the slot types.
   */
  public final byte kind;
  /**
   * The three slots hold the per-kind arguments, with their order fixed by whichever constructor
   * ran.
   */
  public final Object primary;
  public final Object secondary;
  public final Object tertiary;

  /**
   * Fixes kind 12: the composer goes in primary, the dispatcher in secondary and the anchor in
   * tertiary. The reference argument is not stored.
   */
  public BranchingTask( ComposerImpl composer, Dispatcher dispatcher, TypeConverterSpecHolder anchor, ContentReference reference ) {
    kind = 12;
    primary = composer;
    secondary = dispatcher;
    tertiary = anchor;
  }

  /**
   * Fixes kind 13, storing the value provider first and the two state holders after it.
   */
  public BranchingTask( MutableStateHolder state, MutableStateHolder queryState, Function0 valueProvider ) {
    kind = 13;
    primary = valueProvider;
    secondary = state;
    tertiary = queryState;
  }

  /**
   * Fixes kind 20, storing the holder in primary and the player state in secondary.
   */
  public BranchingTask( MutableStateHolder playerState, BranchHolder holder, Selection selection ) {
    kind = 20;
    primary = holder;
    secondary = playerState;
    tertiary = selection;
  }

  /**
   * Unlike the general constructor, this one stores its second argument in tertiary and the state
   * holder in secondary.
   */
  public BranchingTask(Object first, Object state, MutableStateHolder stateHolder, byte kind) {
    this.kind = kind;
    primary = first;
    tertiary = state;
    secondary = stateHolder;
  }

  /**
   * Stores the arguments in order, so the caller must supply kind and positions that match one
   * switch case.
   */
  public BranchingTask(Object first, Object second, Object third, byte kind) {
    this.kind = kind;
    primary = first;
    secondary = second;
    tertiary = third;
  }

}
