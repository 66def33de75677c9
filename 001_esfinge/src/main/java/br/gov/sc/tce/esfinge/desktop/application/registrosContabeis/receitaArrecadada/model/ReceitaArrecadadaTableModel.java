/*
 * Supplies the four columns of the collected-revenue table from a list of ReceitaArrecadada beans:
 * formatted competence, deduction-type code, revenue specification code and a composite resource
 * key. The header message keys, the list and the current competence go to
 * AbstractListTableModelCompetencia. isCompenteniciaAtual checks a row's competence against that
 * value with Competencia.isAtual. The one-argument getValueAt returns the whole bean, which the
 * panel uses for its selection.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.receitaArrecadada.model;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class ReceitaArrecadadaTableModel extends AbstractListTableModelCompetencia {

	public Object getValueAt(int rowIndex, int columnIndex) {

		// Each list element must be a ReceitaArrecadada, or this cast fails.
		ReceitaArrecadada receitaarrecadada = (ReceitaArrecadada) data.get(rowIndex);

		switch (columnIndex) {
		case 0:
			return formataCompetencia(receitaarrecadada.getAnomes());
		case 1:
			// A record without a deduction type shows an empty cell.
			if (receitaarrecadada.getTipoDeducaoReceita() != null)
				return receitaarrecadada.getTipoDeducaoReceita().getCodigoFormatado();
			else
				return "";
		case 2:
			return String.valueOf(receitaarrecadada.getEspecificacaoreceita().getCodigoEspecificacaoReceita());

		case 3:
			return getColumnChave(receitaarrecadada);

		default:
			return "";
		}
	}

	/**
	 * Returns the bean for a row rather than a cell value.
	 */
	public Object getValueAt(int rowIndex) {
		return (ReceitaArrecadada) data.get(rowIndex);
	}

	public ReceitaArrecadadaTableModel(List data, long competenciaAtual) {
		// The keys are in column order, so "table.4" heads column 1, the deduction code.
		super(new String[] { "PnlReceitaArrecadadaPrincipal.table.1", //$NON-NLS-1$
				"PnlReceitaArrecadadaPrincipal.table.4", //$NON-NLS-1$
				"PnlReceitaArrecadadaPrincipal.table.2", //$NON-NLS-1$
				"PnlReceitaArrecadadaPrincipal.table.3"}, //$NON-NLS-1$
				data, competenciaAtual);
	}

	public ReceitaArrecadadaTableModel(long competenciaAtual) {
		// Builds a model with a null list, used when loading fails.
		this(null, competenciaAtual);
	}

	/**
	 * Joins usage indicator, source group and source specification with "/". From competence
	 * 200701 on, the destination detail is added as a fourth part; at 200612 the key has three
	 * parts.
	 */
	public String getColumnChave(ReceitaArrecadada rec) {

		String value = String.valueOf(new StringBuffer(String.valueOf(rec.getIndicadoruso().getCodigoIndicadorUso())).append("/")
				.append(rec.getGrupofontesrecurso().getCodigoGrupoFontesRecursos()).append("/")
				.append(rec.getEspecificacaofonterecurso().getCodigoEspecificacaoFonteRecursoFormatado()));

		if (rec.getCompetencia() >= 200701)
			value = new StringBuffer(value).append("/").append(
					rec.getDetalhamentoDestinacaoRecurso().getCodigoDetalhamentoDestinacaoRecursoFormatado()).toString();

		return value;
	}

	public boolean isCompenteniciaAtual(int row) {
		ReceitaArrecadada receitaArrecadada = (ReceitaArrecadada) data.get(row);
		return Competencia.isAtual(receitaArrecadada.getCompetencia(), competenciaAtual);
	}

	/**
	 * Holds the same logic as the panel's formataCompetencia; keep the two alike so the table cell
	 * and the top text field match.
	 */
	public String formataCompetencia(long data) {

		String strMes = null;
		StringBuffer strCompetencia = null;
		String strData = String.valueOf(data);
		if (strData.substring(4, 6).trim().equals("01"))
			strMes = "Jan";
		else if (strData.substring(4, 6).trim().equals("02"))
			strMes = "Fev";
		else if (strData.substring(4, 6).trim().equals("03"))
			strMes = "Mar";
		else if (strData.substring(4, 6).trim().equals("04"))
			strMes = "Abr";
		else if (strData.substring(4, 6).trim().equals("05"))
			strMes = "Mai";
		else if (strData.substring(4, 6).trim().equals("06"))
			strMes = "Jun";
		else if (strData.substring(4, 6).trim().equals("07"))
			strMes = "Jul";
		else if (strData.substring(4, 6).trim().equals("08"))
			strMes = "Ago";
		else if (strData.substring(4, 6).trim().equals("09"))
			strMes = "Set";
		else if (strData.substring(4, 6).trim().equals("10"))
			strMes = "Out";
		else if (strData.substring(4, 6).trim().equals("11"))
			strMes = "Nov";
		else if (strData.substring(4, 6).trim().equals("12"))
			strMes = "Dez";

		strCompetencia = new StringBuffer(String.valueOf(strMes)).append("/");
		strCompetencia.append(strData.substring(0, 4));

		return strCompetencia.toString();
	}

}
