/* Stand-in for the PLM web client: the Work Area location (a Home tile leads to it). Its top tabs
   are the folders of DATA.folders; each lists the objects of its folder in the section Objects, as
   a table (summary.js gridHtml) or a list (listobj.js); selecting one shows its summary view
   (summary.js) beside the list. Everything shown is computed from DATA and from what
   is clicked. Markup (config/web-elements MainWorkArea.csv, DispCmdBar.csv, OneStepBar.csv):
     <div id="workArea">
       <div id="oneStepBar"><button class="one-step-cmd[ disabled]" title=T>T</button>...
           Download (the selected object's text file), Generate Report (an .htm report of the
           listed objects), Open in New Window (a second window with the selected object)
         <button id="navViewCmd" title=NAVIGATION VIEW> opens <div id="navViews"><button
           class="nav-view" title=VIEW>: List, List with Summary, Table, Table with Summary
         <span id="cmdHint"> the title of the one-step command under the mouse</span></div>
       <div class="section" data-section="Objects"><div class="section-title">Objects</div>
         <div id="dispCmdBar" class="sec-cmds"><button class="cmd cmd-group" title=VIEW> (List or
           Table; it opens <div id="cmdPopup"><button class="popup-cmd" title=VIEW>)</div>
         the table or the list</div>
       <div class="wa-summary"> summaryView(selected object), in the views with Summary </div>
     </div>
   The main window's title reads "<HOME_TITLE> - Home", so that a second window can be told apart. */
var WA_NAV_VIEWS = ['List', 'List with Summary', 'Table', 'Table with Summary'];
var wa = { view: 'Table', summary: true, selected: null, navOpen: false, popup: false };

function waObjects() {
  var folder = DATA.folders.filter(function (f) { return f.name === state.topTab; })[0];
  return folder ? folder.objects.map(svObj).filter(Boolean) : [];
}

function waSelected() {
  return waObjects().filter(function (o) { return o.id === wa.selected; })[0] || null;
}

function waNavView() {
  return wa.view + (wa.summary ? ' with Summary' : '');
}

function waSelect(id) {
  wa.selected = id;
  render();
}

function waOpen(id) {
  openObject(svObj(id));
}

function waHint(title) {
  document.getElementById('cmdHint').textContent = title;
}

function waNavToggle() {
  wa.navOpen = !wa.navOpen;
  render();
}

function waNav(view) {
  wa.view = view.split(' ')[0];
  wa.summary = view.indexOf('Summary') > 0;
  wa.navOpen = false;
  render();
}

function waViewCmd() {
  wa.popup = !wa.popup;
  sv.popup = '';
  render();
}

function waSetView(view) {
  wa.view = view;
  wa.popup = false;
  render();
}

function waReport() {
  var list = waObjects();
  var cols = ['id', 'name', 'type', 'owner', 'status', 'modified'];
  var html = '<!DOCTYPE html><html><head><meta charset="utf-8"><title>' + esc(state.topTab) + ' Report</title></head>' +
    '<body><h1>' + esc(state.topTab) + '</h1><p>' + list.length + ' objects, reported by ' + esc(state.user.name) +
    ' on ' + svToday() + '</p><table border="1"><tr>' + cols.map(function (c) { return '<th>' + c + '</th>'; }).join('') +
    '</tr>' + list.map(function (o) {
      return '<tr>' + cols.map(function (c) { return '<td>' + esc(o[c] || '') + '</td>'; }).join('') + '</tr>';
    }).join('') + '</table></body></html>';
  standInDownload(state.topTab + ' Report.htm', html, 'text/html');
  notify('The report of ' + list.length + ' objects was generated.');
}

function waNewWindow(o) {
  var w = window.open('', '_blank');
  w.document.write('<!DOCTYPE html><html><head><meta charset="utf-8"><title>' + esc(o.name) + ' (' + esc(o.id) +
    ')</title></head><body><h1>' + esc(o.name) + '</h1><p>' + esc(o.type) + ', ' + esc(o.status) + ', owned by ' +
    esc(svUser(o.owner).name) + '</p><p>' + esc(o.description) + '</p></body></html>');
  w.document.close();
}

function waCommands() {
  var sel = waSelected();
  return [
    { title: 'Download', disabled: !sel, run: function () { var f = svFiles(sel)[0]; standInDownload(f.name, f.text, f.mime); } },
    { title: 'Generate Report', run: waReport },
    { title: 'Open in New Window', disabled: !sel, run: function () { waNewWindow(sel); } }
  ];
}

function waRun(title) {
  var cmd = waCommands().filter(function (c) { return c.title === title; })[0];
  if (cmd && !cmd.disabled) cmd.run();
  render();
}

function waObjectsSection() {
  var list = waObjects();
  var html = '<div class="section" data-section="Objects"><div class="section-title">Objects (' + list.length + ')</div>' +
    '<div id="dispCmdBar" class="sec-cmds"><button class="cmd cmd-group" title="' + wa.view + '" onclick="waViewCmd()">' +
    wa.view + '</button></div>';
  if (wa.popup) {
    html += '<div id="cmdPopup">' + ['List', 'Table'].map(function (v) {
      return '<button class="popup-cmd" title="' + v + '" onclick="waSetView(this.title)">' + v + '</button>';
    }).join('') + '</div>';
  }
  if (wa.view === 'Table') {
    html += gridHtml({ columns: ['ID', 'Type', 'Owner', 'Status'], links: ['ID'],
      rows: list.map(function (o) {
        return { id: o.id, name: o.name, selected: o.id === wa.selected,
          values: { ID: o.id, Type: o.type, Owner: o.owner, Status: o.status } };
      }), select: 'waSelect', name: 'waOpen', link: 'waOpen' });
  } else {
    html += '<ul class="obj-list">' + list.map(function (o) {
      return listObjHtml({ title1: o.name, title2: o.id, type: o.type, props: [['Owner:', o.owner], ['Date Modified:', o.modified || '']],
        selected: o.id === wa.selected, onclick: "waSelect('" + o.id + "')", cmdTitle: 'Open', oncmd: "waOpen('" + o.id + "')" });
    }).join('') + '</ul>';
  }
  return html + '</div>';
}

function waBody() {
  document.title = HOME_TITLE + ' - Home';
  var sel = waSelected();
  var html = '<div id="workArea"><div id="oneStepBar">';
  waCommands().forEach(function (c) {
    html += '<button class="one-step-cmd' + (c.disabled ? ' disabled' : '') + '" title="' + esc(c.title) +
      '" onclick="waRun(this.title)" onmouseover="waHint(this.title)">' + esc(c.title) + '</button>';
  });
  html += '<button id="navViewCmd" class="nav-cmd" title="' + waNavView() + '" onclick="waNavToggle()">View</button>';
  if (wa.navOpen) {
    html += '<div id="navViews">' + WA_NAV_VIEWS.map(function (v) {
      return '<button class="nav-view' + (v === waNavView() ? ' selected' : '') + '" title="' + v + '" onclick="waNav(this.title)">' +
        v + '</button>';
    }).join('') + '</div>';
  }
  html += ' <span id="cmdHint"></span></div><div class="wa-main">' + waObjectsSection();
  if (wa.summary && sel) html += '<div class="wa-summary">' + summaryView(sel) + '</div>';
  return html + '</div></div>';
}

LOCATIONS.WorkArea = { title: 'Work Area', tile: true, body: waBody,
  get tabs() { return DATA.folders.map(function (f) { return f.name; }); } };

document.head.insertAdjacentHTML('beforeend', '<style>' +
  '#oneStepBar { padding: 2px 0; border-bottom: 1px solid #ccc; } #cmdHint { color: #777; }' +
  '.wa-main { display: flex; flex-wrap: wrap; align-items: flex-start; gap: 8px; }' +
  '.wa-main > .section { flex: none; } .wa-summary { flex: 1 1 340px; }' +
  '</style>');
