/* Stand-in for the PLM web client: the shared renderer of one listed object (results list,
   related-object lists). Plain function, no state of its own.

   listObjHtml(o) returns the markup of one listed object, which config/web-elements/ListObj.csv
   finds. o = {
     title1: 'Bracket',            // the object's name
     title2: '000101',             // its ID
     type: 'Item',                 // matched in place of title2 too (label "Type")
     props: [['Owner:', 'alice'], ['Status:', 'Working']],   // two label/value pairs
     selected: true|false,
     onclick: 'js code',           // run on a click of the object (may use `event`, e.g. ctrlKey)
     cmdTitle: 'Open', oncmd: 'js code'   // the object's command (the click does not select)
   }
   Markup (attribute title = shown text, so locators compare @title=...):
     <li class="list-obj[ selected]" data-id=ID onclick=...>
       <span class="obj-icon"></span>
       <div class="obj-titles"><span class="obj-title1" title=..>..</span>
         <span class="obj-title2" title=ID data-type=TYPE>ID</span></div>
       <div class="obj-prop"><span class="obj-prop-label obj-prop1-label">Owner:</span>
         <span class="obj-prop-value obj-prop1-value" title=..>..</span></div>
       (the same with obj-prop2-label / obj-prop2-value)
       <button class="obj-cmd" title=cmdTitle>cmdTitle</button>
     </li>
   Put the <li>s of one list in a <ul> that is not itself inside an <li>. */
function listObjHtml(o) {
  var props = o.props || [];
  var html = '<li class="list-obj' + (o.selected ? ' selected' : '') + '" data-id="' + esc(o.title2) +
    '" onclick="' + esc(o.onclick || '') + '">' +
    '<span class="obj-icon" title="' + esc(o.type || '') + '"></span>' +
    '<div class="obj-titles"><span class="obj-title1" title="' + esc(o.title1) + '">' + esc(o.title1) +
    '</span> <span class="obj-title2" title="' + esc(o.title2) + '" data-type="' + esc(o.type || '') + '">' +
    esc(o.title2) + '</span></div>';
  for (var i = 0; i < 2; i++) {
    var p = props[i] || ['', ''];
    html += '<div class="obj-prop"><span class="obj-prop-label obj-prop' + (i + 1) + '-label">' + esc(p[0]) +
      '</span> <span class="obj-prop-value obj-prop' + (i + 1) + '-value" title="' + esc(p[1]) + '">' +
      esc(p[1]) + '</span></div>';
  }
  html += '<button class="obj-cmd" title="' + esc(o.cmdTitle || 'Open') + '" onclick="event.stopPropagation();' +
    esc(o.oncmd || '') + '">' + esc(o.cmdTitle || 'Open') + '</button></li>';
  return html;
}
