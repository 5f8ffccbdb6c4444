/* Stand-in for the PLM web client: the summary view of an object, the location of an opened
   object, and the table (grid) renderer that the summary view and the work area (workarea.js) share.
   Everything shown is computed from DATA and from what is typed and clicked.

   summaryView(obj) returns the summary view of obj (the caller shows it when obj is selected):
     <div id="summaryView" data-id=ID>
       <div class="sv-tabs"><button class="sv-tab[ selected]" title=TAB>TAB</button>...</div>
         tabs: Overview, Relations, Files
       <div class="sv-btns"><button class="sv-btn" title=B>B</button>...</div>
         Edit (or Save and Cancel while editing) and Copy (puts obj on the clipboard)
       <div class="section" data-section=NAME><div class="section-title">NAME</div>
         [<div class="sec-cmds"> view command (position 1, title = current view, class cmd-group),
           then the section's commands <button class="cmd[ disabled]" title=T>; the view command
           opens <div id="cmdPopup"><button class="popup-cmd" title=VIEW>] content </div>
     Overview:  section Properties, one property container (props.js) with Name, ID, Type, Owner (a
                link: a click shows or hides Owner Name, Group and Role), Status, Description,
                Comments, Date Modified; Edit turns Name and Comments into text boxes and
                Description into a text area, Save stores what was typed, Cancel drops it.
     Relations: section References (objects that obj references; view Table or List; Add adds the
                object on the clipboard, Remove removes the selected reference) and section Where
                Referenced (a list of the objects that reference obj).
     Files:     section Files, a table of the files of obj; a click on a file's name downloads it.
   openObject(obj) opens obj: location Object, titled with its name, showing its summary view at
   its Overview tab.

   gridHtml(g) returns a table made of a name table and a value table whose rows line up by
   position (config/web-elements/Table.csv; the table steps act on the last grid of the page):
     <div class="grid">
       <div class="name-tbl"><div class="name-hdr"><span class="col-hdr"></span>
           <span class="col-hdr">Name</span></div>
         <div class="name-rows"><div class="trow[ selected]"><div class="cell sel-cell"></div>
           <div class="cell name-cell" data-col="Name" title=NAME><a class="cell-link" title=NAME>
           </div><div class="cell row-fill"></div></div>...</div></div>
         (a click in the middle of a row lands beside the name: it selects the row)
       <div class="value-tbl"><div class="value-hdr"><span class="col-hdr">COL</span>...</div>
         <div class="value-rows"><div class="trow[ selected]"><div class="cell" data-col=COL
           title=TEXT>TEXT or <a class="cell-link" title=TEXT>TEXT</a></div>...</div>...</div></div>
     </div>
   g = { columns: ['ID', ...], links: ['ID'], rows: [{ id, name, values: {COL: text}, selected }],
         select: 'fn', name: 'fn', link: 'fn' }: global functions called with the row's id (link:
         id and column) on a click of the row, of its name and of a value link. */
var SV_TABS = ['Overview', 'Relations', 'Files'];
var sv = { id: null, tab: 'Overview', editing: false, edits: {}, ownerCard: false, clipboard: null,
  views: { References: 'Table' }, popup: '', selected: {}, opened: null };

function svObj(id) {
  return DATA.objects.filter(function (o) { return o.id === id; })[0];
}

function svUser(id) {
  return DATA.users.filter(function (u) { return u.id === id; })[0] || { name: id, group: '', role: '' };
}

function svToday() {
  var d = new Date();
  return ('0' + d.getDate()).slice(-2) + '-' + MONTHS[d.getMonth()] + '-' + d.getFullYear();
}

function gridHtml(g) {
  var call = function (fn, args) { return fn ? esc(fn + '(' + args.map(function (a) { return "'" + a + "'"; }).join(',') + ')') : ''; };
  var names = '', values = '';
  g.rows.forEach(function (r) {
    var cls = 'trow' + (r.selected ? ' selected' : '');
    var sel = ' onclick="' + call(g.select, [r.id]) + '"';
    names += '<div class="' + cls + '"' + sel + '><div class="cell sel-cell"></div>' +
      '<div class="cell name-cell" data-col="Name" title="' + esc(r.name) + '"><a class="cell-link" href="#" title="' +
      esc(r.name) + '" onclick="event.stopPropagation();' + call(g.name, [r.id]) + ';return false">' +
      esc(r.name) + '</a></div><div class="cell row-fill"></div></div>';
    values += '<div class="' + cls + '"' + sel + '>';
    g.columns.forEach(function (c) {
      var v = r.values[c] === undefined ? '' : String(r.values[c]);
      values += '<div class="cell" data-col="' + esc(c) + '" title="' + esc(v) + '">' + ((g.links || []).indexOf(c) >= 0 ?
        '<a class="cell-link" href="#" title="' + esc(v) + '" onclick="event.stopPropagation();' +
        call(g.link, [r.id, c]) + ';return false">' + esc(v) + '</a>' : esc(v)) + '</div>';
    });
    values += '</div>';
  });
  return '<div class="grid"><div class="name-tbl"><div class="name-hdr"><span class="col-hdr"></span>' +
    '<span class="col-hdr">Name</span></div><div class="name-rows">' + names + '</div></div>' +
    '<div class="value-tbl"><div class="value-hdr">' + g.columns.map(function (c) {
      return '<span class="col-hdr">' + esc(c) + '</span>';
    }).join('') + '</div><div class="value-rows">' + values + '</div></div></div>';
}

/* A section with an optional command bar: view = current view or null, cmds = [{title, disabled, run}]
   where run is js code. */
function svSection(name, view, views, cmds, content) {
  var html = '<div class="section" data-section="' + esc(name) + '"><div class="section-title">' + esc(name) + '</div>';
  if (view || cmds.length) {
    html += '<div class="sec-cmds">';
    if (view) {
      html += '<button class="cmd cmd-group" title="' + esc(view) + '" onclick="svViewCmd(\'' + esc(name) + '\')">' +
        esc(view) + '</button>';
    }
    cmds.forEach(function (c) {
      html += '<button class="cmd' + (c.disabled ? ' disabled' : '') + '" title="' + esc(c.title) + '" onclick="' +
        (c.disabled ? '' : esc(c.run)) + '">' + esc(c.title) + '</button>';
    });
    html += '</div>';
    if (view && sv.popup === name) {
      html += '<div id="cmdPopup">' + views.map(function (v) {
        return '<button class="popup-cmd" title="' + esc(v) + '" onclick="svSetView(\'' + esc(name) + '\',this.title)">' +
          esc(v) + '</button>';
      }).join('') + '</div>';
    }
  }
  return html + content + '</div>';
}

function svViewCmd(section) {
  sv.popup = sv.popup === section ? '' : section;
  state.popup = -1;
  if (typeof wa !== 'undefined') wa.popup = false;
  render();
}

function svSetView(section, view) {
  sv.views[section] = view;
  sv.popup = '';
  render();
}

function svProps(o) {
  var user = svUser(o.owner);
  var edit = function (label, kind, value) {
    return sv.editing ? { label: label, kind: kind, value: value, set: 'svEdit' } : { label: label, kind: 'value', value: value };
  };
  var rows = [edit('Name', 'text', o.name), { label: 'ID', kind: 'value', value: o.id },
    { label: 'Type', kind: 'value', value: o.type }, { label: 'Owner', kind: 'link', value: o.owner, onclick: 'svOwnerCard()' }];
  if (sv.ownerCard) {
    rows.push({ label: 'Owner Name', kind: 'value', value: user.name }, { label: 'Group', kind: 'value', value: user.group },
      { label: 'Role', kind: 'value', value: user.role });
  }
  rows.push({ label: 'Status', kind: 'value', value: o.status }, edit('Description', 'textarea', o.description),
    edit('Comments', 'text', o.comments || ''), { label: 'Date Modified', kind: 'value', value: o.modified || '' });
  return propContainerHtml(rows);
}

function svEdit(label, value) {
  sv.edits[label] = value;
}

function svOwnerCard() {
  sv.ownerCard = !sv.ownerCard;
  render();
}

function svButton(name) {
  var o = svObj(sv.id);
  if (name === 'Edit') {
    sv.editing = true;
    sv.edits = {};
  } else if (name === 'Save') {
    var keys = { Name: 'name', Description: 'description', Comments: 'comments' };
    Object.keys(sv.edits).forEach(function (label) { o[keys[label]] = sv.edits[label]; });
    if (Object.keys(sv.edits).length) o.modified = svToday();
    sv.editing = false;
    notify(o.name + ' was saved.');
  } else if (name === 'Cancel') {
    sv.editing = false;
  } else if (name === 'Copy') {
    sv.clipboard = o.id;
    notify(o.name + ' was copied.');
  }
  render();
}

function svReferences(o) {
  return (DATA.relations || []).filter(function (r) { return r.from === o.id; }).map(function (r) { return svObj(r.to); });
}

function svWhereReferenced(o) {
  return (DATA.relations || []).filter(function (r) { return r.to === o.id; }).map(function (r) { return svObj(r.from); });
}

function svListItem(section, x) {
  return listObjHtml({ title1: x.name, title2: x.id, type: x.type, props: [['Owner:', x.owner], ['Date Modified:', x.modified || '']],
    selected: sv.selected[section] === x.id, onclick: "svSelect('" + section + "','" + x.id + "')",
    cmdTitle: 'Open', oncmd: "openObject(svObj('" + x.id + "'))" });
}

function svSelect(section, id) {
  sv.selected[section] = id;
  render();
}

function svSelectRef(id) {
  svSelect('References', id);
}

function svOpenId(id) {
  openObject(svObj(id));
}

function svAdd() {
  DATA.relations.push({ from: sv.id, to: sv.clipboard });
  notify(svObj(sv.clipboard).name + ' was added to References.');
  render();
}

function svRemove() {
  var to = sv.selected.References;
  DATA.relations = DATA.relations.filter(function (r) { return !(r.from === sv.id && r.to === to); });
  delete sv.selected.References;
  notify(svObj(to).name + ' was removed from References.');
  render();
}

function svRelations(o) {
  var refs = svReferences(o);
  var view = sv.views.References;
  var canAdd = sv.clipboard && sv.clipboard !== o.id && refs.every(function (x) { return x.id !== sv.clipboard; });
  var content = view === 'Table' ? gridHtml({ columns: ['ID', 'Type', 'Owner', 'Status'], links: ['ID'],
    rows: refs.map(function (x) {
      return { id: x.id, name: x.name, selected: sv.selected.References === x.id,
        values: { ID: x.id, Type: x.type, Owner: x.owner, Status: x.status } };
    }), select: 'svSelectRef', name: 'svOpenId', link: 'svOpenId' }) :
    '<ul class="obj-list">' + refs.map(function (x) { return svListItem('References', x); }).join('') + '</ul>';
  return svSection('References', view, ['List', 'Table'], [
    { title: 'Add', disabled: !canAdd, run: 'svAdd()' },
    { title: 'Remove', disabled: !refs.some(function (x) { return x.id === sv.selected.References; }), run: 'svRemove()' }
  ], content) + svSection('Where Referenced', null, [], [], '<ul class="obj-list">' +
    svWhereReferenced(o).map(function (x) { return svListItem('Where Referenced', x); }).join('') + '</ul>');
}

/* The files of an object, generated from its data: a text sheet and a CSV of its properties. */
function svFiles(o) {
  var fields = ['id', 'name', 'type', 'owner', 'status', 'description'];
  return [
    { name: o.name + '.txt', type: 'Text', mime: 'text/plain', text: fields.map(function (f) {
      return f + ': ' + o[f];
    }).join('\n') + '\n' },
    { name: o.name + '.csv', type: 'CSV', mime: 'text/csv', text: fields.join(',') + '\n' + fields.map(function (f) {
      return '"' + String(o[f]).replace(/"/g, '""') + '"';
    }).join(',') + '\n' }
  ].map(function (f) { f.size = new Blob([f.text]).size + ' B'; return f; });
}

/* Hands text to the browser as a file to save (the browser asks where, then saves it). */
function standInDownload(name, text, mime) {
  var a = document.createElement('a');
  a.href = URL.createObjectURL(new Blob([text], { type: mime }));
  a.download = name;
  document.body.appendChild(a);
  a.click();
  document.body.removeChild(a);
}

function svFileOpen(i) {
  var f = svFiles(svObj(sv.id))[parseInt(i, 10)];
  standInDownload(f.name, f.text, f.mime);
}

function svFilesTab(o) {
  return svSection('Files', null, [], [], gridHtml({ columns: ['Type', 'Size', 'Owner'],
    rows: svFiles(o).map(function (f, i) {
      return { id: String(i), name: f.name, values: { Type: f.type, Size: f.size, Owner: o.owner } };
    }), name: 'svFileOpen' }));
}

function svTab(tab) {
  sv.tab = tab;
  sv.popup = '';
  render();
}

function summaryView(obj) {
  if (sv.id !== obj.id) {
    sv.id = obj.id;
    sv.editing = false;
    sv.edits = {};
    sv.ownerCard = false;
    sv.selected = {};
    sv.popup = '';
  }
  var html = '<div id="summaryView" data-id="' + esc(obj.id) + '"><div class="sv-title">' + esc(obj.name) + '</div>' +
    '<div class="sv-tabs">';
  SV_TABS.forEach(function (t) {
    html += '<button class="sv-tab' + (t === sv.tab ? ' selected' : '') + '" title="' + esc(t) + '" onclick="svTab(this.title)">' +
      esc(t) + '</button>';
  });
  html += '</div><div class="sv-btns">';
  (sv.editing ? ['Save', 'Cancel', 'Copy'] : ['Edit', 'Copy']).forEach(function (b) {
    html += '<button class="sv-btn" title="' + b + '" onclick="svButton(this.title)">' + b + '</button>';
  });
  html += '</div>';
  if (sv.tab === 'Overview') html += svSection('Properties', null, [], [], svProps(obj));
  if (sv.tab === 'Relations') html += svRelations(obj);
  if (sv.tab === 'Files') html += svFilesTab(obj);
  return html + '</div>';
}

function openObject(obj) {
  sv.opened = obj.id;
  sv.tab = SV_TABS[0];
  go('Object');
}

LOCATIONS.Object = {
  get title() { var o = svObj(sv.opened); return o ? o.name : ''; },
  body: function () { var o = svObj(sv.opened); return o ? '<div id="openedObject">' + summaryView(o) + '</div>' : ''; }
};

document.head.insertAdjacentHTML('beforeend', '<style>' +
  '.grid { display: flex; border: 1px solid #ccc; margin: 4px 0; font-size: 14px; }' +
  '.name-tbl { width: 240px; flex: none; border-right: 1px solid #ccc; } .value-tbl { flex: none; }' +
  '.name-hdr, .value-hdr, .trow { display: flex; height: 24px; line-height: 24px; }' +
  '.name-hdr, .value-hdr { font-weight: bold; background: #eee; }' +
  '.name-hdr .col-hdr:first-child, .sel-cell { width: 20px; flex: none; } .row-fill { flex: 1; }' +
  '.name-cell { flex: 0 0 calc(50% - 24px); overflow: hidden; white-space: nowrap; }' +
  '#summaryView .name-tbl { width: 200px; } #summaryView .value-tbl .col-hdr, #summaryView .value-rows .cell { width: 65px; }' +
  '.value-hdr .col-hdr, .value-rows .cell { width: 75px; flex: none; overflow: hidden; white-space: nowrap; }' +
  '.trow { cursor: pointer; } .trow.selected { background: #cde; }' +
  '#summaryView { border: 1px solid #ccc; padding: 4px; min-width: 340px; }' +
  '.sv-title { font-weight: bold; } .section { margin: 6px 0; } .section-title { font-weight: bold; color: #345; }' +
  '.obj-list { list-style: none; margin: 0; padding: 0; } .obj-list li { cursor: pointer; border-bottom: 1px solid #eee; }' +
  '.prop { margin: 2px 0; } .prop-label { display: inline-block; width: 110px; color: #555; }' +
  '</style>');
